// Stand-in for kernal.idcard.android.RecogParameterMessage: a recognition request (document type nMainID,
// image file lpFileName, ...). The stand-in engine reads none of it: it refuses every request.
package kernal.idcard.android;

public class RecogParameterMessage {
    public int nTypeLoadImageToMemory;
    public int nMainID;
    public int[] nSubID;
    public boolean GetSubID;
    public boolean GetVersionInfo;
    public String logo;
    public String userdata;
    public String sn;
    public String authfile;
    public boolean isCut;
    public int triggertype;
    public String devcode;
    public int nProcessType;
    public int nSetType;
    public String lpFileName;
    public String lpHeadFileName;
    public boolean isSaveCut;
    public String cutSavePath;
    public boolean isAutoClassify;
    public boolean isOnlyClassIDCard;
}
