/*
 * Turns each incoming Binder transaction code into a call on the service methods a subclass
 * implements. The constructor registers the object under its descriptor. onTransact then checks
 * each parcel against that descriptor, reads the arguments in a fixed order and writes an empty
 * success reply. The calling side must use the same codes and write taskId, packageName and
 * redirectionUrl in that order.
 */
package egame.libs.download.services;

import android.os.Binder;
import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

/**
 * Binder stub of the download service interface. It dispatches
 * inter-process calls to the implementing methods.
 */
public abstract class DownloadServiceStub extends Binder implements IDownloadService {

    public DownloadServiceStub()
    {
        // Registering the descriptor lets a caller in the same process get this object back from
        // queryLocalInterface and call it directly, without parcels.
        attachInterface(this, DESCRIPTOR);
    }

    @Override
    public IBinder asBinder()
    {
        return this;
    }

    @Override
    public boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException
    {
        switch(code)
        {
        case INTERFACE_TRANSACTION:
            // Answers the framework's interface query with the descriptor, so a client can confirm
            // which interface it holds.
            reply.writeString(DESCRIPTOR);
            return true;

        case TRANSACTION_initService: {
            // Rejects a parcel whose interface token does not match, so data written for another
            // interface is never read as arguments.
            data.enforceInterface(DESCRIPTOR);
            this.initialize();
            // Marks the reply as carrying no exception, which the calling side reads before any
            // result.
            reply.writeNoException();
            return true;
        }

        case TRANSACTION_addTask: {
            data.enforceInterface(DESCRIPTOR);
            String taskId = data.readString();
            String packageName = data.readString();
            String redirectionUrl = data.readString();
            addTask(taskId, packageName, redirectionUrl);
            reply.writeNoException();
            return true;
        }
        
        case TRANSACTION_pauseTask: {
            data.enforceInterface(DESCRIPTOR);
            String taskId = data.readString();
            String packageName = data.readString();
            String redirectionUrl = data.readString();
            pauseTask(taskId, packageName, redirectionUrl);
            reply.writeNoException();
            return true;
        }
        
        case TRANSACTION_resumeTask: {
            data.enforceInterface(DESCRIPTOR);
            String taskId = data.readString();
            String packageName = data.readString();
            String redirectionUrl = data.readString();
            resumeTask(taskId, packageName, redirectionUrl);
            reply.writeNoException();
            return true;
        }
        
        case TRANSACTION_removeTask: {
            data.enforceInterface(DESCRIPTOR);
            String taskId = data.readString();
            String packageName = data.readString();
            String redirectionUrl = data.readString();
            removeTask(taskId, packageName, redirectionUrl);
            reply.writeNoException();
            return true;
        }


        }
        // Codes not handled above fall back to the base Binder handling.
        return super.onTransact(code, data, reply, flags);
    }

    /**
     * This is a transaction identification.
     */
    static final int TRANSACTION_initService = IBinder.FIRST_CALL_TRANSACTION;
    /**
     * Codes are consecutive from the first user code, so their order must match the calling side
     * exactly.
     */
    static final int TRANSACTION_addTask = TRANSACTION_initService + 1;
    static final int TRANSACTION_pauseTask = TRANSACTION_initService + 2;
    static final int TRANSACTION_resumeTask = TRANSACTION_initService + 3;
    static final int TRANSACTION_removeTask = TRANSACTION_initService + 4;

    
    private static final String DESCRIPTOR = "egame.libs.download.services.IDownloadService";
}
