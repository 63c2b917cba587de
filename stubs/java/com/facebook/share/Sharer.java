/* Stand-in for the Facebook SDK (a sign-in and share service, not rebuilt): the result of a share. */
package com.facebook.share;

public interface Sharer {
    /**
     * Has no getPostId, unlike the SDK's Sharer.Result; the post id is only held in a field.
     */
    final class Result {
        final String postId;

        public Result(String postId) {
            this.postId = postId;
        }
    }
}
