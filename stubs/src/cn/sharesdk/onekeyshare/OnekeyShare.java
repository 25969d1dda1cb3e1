package cn.sharesdk.onekeyshare;

import android.content.Context;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.PlatformActionListener;

import java.util.HashMap;

/**
 * Stand-in for the share SDK's share sheet: show() keeps what is shared in lastShown and answers
 * the callback set before it that it was shared.
 */
public class OnekeyShare {
    public static OnekeyShare lastShown;
    public final HashMap<String, Object> fields = new HashMap<String, Object>();
    private PlatformActionListener callback;

    public void setTitle(String title) {
        fields.put("title", title);
    }

    public void setTitleUrl(String titleUrl) {
        fields.put("titleUrl", titleUrl);
    }

    public void setText(String text) {
        fields.put("text", text);
    }

    public void setImagePath(String imagePath) {
        fields.put("imagePath", imagePath);
    }

    public void setImageUrl(String imageUrl) {
        fields.put("imageUrl", imageUrl);
    }

    public void setUrl(String url) {
        fields.put("url", url);
    }

    public void setCallback(PlatformActionListener callback) {
        this.callback = callback;
    }

    /**
     * Calls back before returning; the real sheet waits for the user.
     */
    public void show(Context context) {
        lastShown = this;
        if (callback != null) {
            callback.onComplete(new Platform("Wechat"), 9, fields);
        }
    }
}
