package egame.libs.download;

public final class R {
}
