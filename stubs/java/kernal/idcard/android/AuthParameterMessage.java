// Stand-in for kernal.idcard.android.AuthParameterMessage: what AuthService.authBinder.getIDCardAuth checks.
package kernal.idcard.android;

public class AuthParameterMessage {
    public String devcode;
    public String sn;
}
