package com.quavafen.web.handle.ecpm;

import android.os.Bundle;
import android.text.TextUtils;
import android.widget.FrameLayout;

import androidx.appcompat.app.AppCompatActivity;

import com.quavafen.web.handle.ecpm.model.EcpmCallbackBean;
import com.quavafen.web.handle.ecpm.model.EncryptBean;
import com.xm.ark.adcore.core.AdWorker;
import com.xm.ark.adcore.core.AdWorkerParams;
import com.xm.ark.base.common.ad.SceneAdRequest;

import unnamed.StringDecoder;

/**
 * 网页发起的 ecpm 开屏广告页：全屏容器中加载并展示开屏广告，展示后把 ecpm 签名回给网页（见 EcpmSignResponse），
 * 跳过、关闭或失败后结束
 */
public class EcpmSplashAdActivity extends AppCompatActivity {

    public final EcpmCallbackBean callbackBean = new EcpmCallbackBean();
    public final EncryptBean encryptBean = new EncryptBean();
    public String lastSign;
    public AdWorker adWorker;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        FrameLayout container = new FrameLayout(this);
        setContentView(container);
        String position = getIntent().getStringExtra(StringDecoder.decode(""));
        if (TextUtils.isEmpty(position)) {
            finish();
            return;
        }
        AdWorkerParams params = new AdWorkerParams();
        params.setBannerContainer(container);
        adWorker = new AdWorker(this, new SceneAdRequest(position), params, new EcpmSplashAdActivity$1(this));
        adWorker.load();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (adWorker != null) {
            adWorker.destroy();
            adWorker = null;
        }
    }
}
