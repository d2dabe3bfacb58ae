// Stand-in for kernal.idcard.android.ResultMessage: the outcome of a recognition. Return* codes are 0 on
// success (ReturnRecogIDCard > 0 when a document was read); GetFieldName/GetRecogResult hold the fields.
package kernal.idcard.android;

public class ResultMessage {
    public int ReturnAuthority;
    public int ReturnInitIDCard;
    public int ReturnLoadImageToMemory;
    public int ReturnRecogIDCard;
    public String ReturnLPFileName = "";
    public String[] GetFieldName = new String[0];
    public String[] GetRecogResult = new String[0];
}
