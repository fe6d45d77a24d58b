/*
 * Defines a Binder interface with descriptor "ICAP", one remote method openChannel, a server Stub
 * and a client Proxy. Proxy.openChannel writes the token, the name, the binder and an optional
 * Intent behind a 0/1 presence flag, then sends transaction 2. Stub.onTransact reads these back in
 * the same order and calls openChannel. The stub also answers code 1 by reading and dropping a
 * binder, code 3 by replying 1, and the descriptor query with "ICAP".
 */
package unnamed;

import android.content.Intent;
import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public interface ICapService extends IInterface {
   void openChannel(String name, IBinder binder, Intent intent) throws RemoteException;

   public abstract static class Stub extends Binder implements ICapService {
      public static final int FALLBACK_CODE = 0;

      public Stub() {
         // Registers this object as the local implementation for "ICAP", so queryLocalInterface on
         // this binder returns it.
         this.attachInterface(this, "ICAP");
      }

      @Override
      public IBinder asBinder() {
         return this;
      }

      @Override
      public boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
         boolean handled;
         switch (code) {
         case 1:
            data.enforceInterface("ICAP");
            // the binder argument is read and ignored
            data.readStrongBinder();
            reply.writeNoException();
            handled = true;
            break;
         case 2:
            data.enforceInterface("ICAP");
            String name = data.readString();
            IBinder binder = data.readStrongBinder();
            Intent intent;
            // The int mirrors Proxy: 0 means null, and any other value means an Intent follows.
            if (data.readInt() != 0) {
               intent = Intent.CREATOR.createFromParcel(data);
            } else {
               intent = null;
            }

            this.openChannel(name, binder, intent);
            reply.writeNoException();
            handled = true;
            break;
         case 3:
            data.enforceInterface("ICAP");
            reply.writeNoException();
            // The 1 comes after the no-exception header, so a caller reads it with readInt after
            // readException.
            reply.writeInt(1);
            handled = true;
            break;
         // This equals IBinder.INTERFACE_TRANSACTION and is answered without enforceInterface.
         case 1598968902:
            // interface descriptor query
            reply.writeString("ICAP");
            handled = true;
            break;
         default:
            // Unknown codes go to Binder.onTransact, which returns false for codes it does not
            // know.
            handled = super.onTransact(code, data, reply, flags);
         }

         return handled;
      }

      public static class Proxy implements ICapService {
         public IBinder remote;

         public Proxy(IBinder remote) {
            this.remote = remote;
         }

         @Override
         public IBinder asBinder() {
            return this.remote;
         }

         @Override
         public void openChannel(String name, IBinder binder, Intent intent) throws RemoteException {
            Parcel data = Parcel.obtain();
            Parcel reply = Parcel.obtain();

            try {
               // The write order here must match case 2 of onTransact exactly, or the stub reads
               // the wrong values.
               data.writeInterfaceToken("ICAP");
               data.writeString(name);
               data.writeStrongBinder(binder);
               if (intent == null) {
                  data.writeInt(0);
               } else {
                  data.writeInt(1);
                  intent.writeToParcel(data, 0);
               }

               if (!this.remote.transact(2, data, reply, 0)) {
                  int fallbackCode = ICapService.Stub.FALLBACK_CODE;
               }

               // Rethrows any exception the remote side wrote into the reply.
               reply.readException();
            } catch (Throwable e) {
               reply.recycle();
               data.recycle();
               throw e;
            }

         }
      }
   }
}
