/*
 * Builds a WeChat mini program message from the fields given at construction and sends it to a
 * chat session through the WeChat Open SDK. The API is created with the app id from AdSdkCore's
 * scene params. The release flag selects the release or preview build of the mini program.
 */
package unnamed;

import android.content.Context;
import android.graphics.Bitmap;

import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage;
import com.tencent.mm.opensdk.modelmsg.WXMiniProgramObject;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import java.io.ByteArrayOutputStream;

/**
 * 把小程序卡片分享给微信好友（缩略图压缩后随消息发出）
 */
public final class ShareMiniProgramTask implements Runnable {
    public final Context context;
    public final boolean release;
    public final String userName;
    public final String path;
    public final String title;
    public final Bitmap thumbImage;

    public ShareMiniProgramTask(Context context, boolean release, String userName, String path, String title, Bitmap thumbImage) {
        this.context = context;
        this.release = release;
        this.userName = userName;
        this.path = path;
        this.title = title;
        this.thumbImage = thumbImage;
    }

    @Override
    public final void run() {
        IWXAPI api = WXAPIFactory.createWXAPI(context, AdSdkCore.sceneAdParams.getWxAppId());

        WXMiniProgramObject miniProgram = new WXMiniProgramObject();
        miniProgram.webpageUrl = StringDecoder.decode("");
        miniProgram.miniprogramType = release ? WXMiniProgramObject.MINIPTOGRAM_TYPE_RELEASE : WXMiniProgramObject.MINIPROGRAM_TYPE_PREVIEW;
        miniProgram.userName = userName;
        miniProgram.path = path;

        WXMediaMessage message = new WXMediaMessage(miniProgram);
        message.title = title;
        if (thumbImage != null) {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            // The thumbnail is JPEG-encoded at quality 80; a null thumbImage sends the message
            // without thumbData.
            thumbImage.compress(Bitmap.CompressFormat.JPEG, 80, out);
            message.thumbData = out.toByteArray();
        }

        SendMessageToWX.Req req = new SendMessageToWX.Req();
        // The current time in milliseconds is the transaction tag WeChat returns with its
        // response, so two sends in the same millisecond share a tag.
        req.transaction = String.valueOf(System.currentTimeMillis());
        req.message = message;
        // WXSceneSession sends to a single chat, not to moments or favorites.
        req.scene = SendMessageToWX.Req.WXSceneSession;
        api.sendReq(req);
    }
}
