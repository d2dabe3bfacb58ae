// Stand-in for kernal.idcard.android.AuthService: licence check of the on-device OCR engine, which this
// build does not have. A bound Service whose authBinder.getIDCardAuth always refuses: it returns
// NOT_LICENSED (-1, non-zero = not activated), whatever devcode and serial are given.
package kernal.idcard.android;

import android.app.Service;
import android.content.Intent;
import android.os.Binder;
import android.os.IBinder;

public class AuthService extends Service {
    public static final int NOT_LICENSED = -1;

    private final authBinder binder = new authBinder();

    @Override
    public IBinder onBind(Intent intent) {
        return binder;
    }

    public class authBinder extends Binder {
        public int getIDCardAuth(AuthParameterMessage message) {
            return NOT_LICENSED;
        }
    }
}
