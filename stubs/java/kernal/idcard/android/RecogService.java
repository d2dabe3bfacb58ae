// Stand-in for kernal.idcard.android.RecogService: the on-device OCR engine, which needs a licence this build
// does not have. A bound Service whose recogBinder.getRecogResult refuses every request as unlicensed:
// ReturnAuthority = AuthService.NOT_LICENSED (-1), the engine not initialised (ReturnInitIDCard -1), nothing
// recognised (ReturnRecogIDCard -1) and no fields, so the screens keep to typed input.
package kernal.idcard.android;

import android.app.Service;
import android.content.Intent;
import android.os.Binder;
import android.os.IBinder;

public class RecogService extends Service {
    /** Document type of the next recognition (set by the callers). */
    public static int nMainID;
    public static boolean isRecogByPath;
    public static boolean isOnlyReadSDAuthmodeLSC;

    private final recogBinder binder = new recogBinder();

    @Override
    public IBinder onBind(Intent intent) {
        return binder;
    }

    public class recogBinder extends Binder {
        public ResultMessage getRecogResult(RecogParameterMessage message) {
            ResultMessage result = new ResultMessage();
            result.ReturnAuthority = AuthService.NOT_LICENSED;
            result.ReturnInitIDCard = -1;
            result.ReturnRecogIDCard = -1;
            return result;
        }
    }
}
