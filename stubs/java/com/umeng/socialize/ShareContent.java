// Stand-in for com.umeng.socialize.ShareContent: what one share sends (title, text, link, image).
package com.umeng.socialize;

import com.umeng.socialize.media.UMImage;

public class ShareContent {
    public String mTitle;
    public String mText;
    public String mTargetUrl;
    public UMImage mMedia;
}
