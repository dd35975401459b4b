package com.lemon.cleaner.app.fc.ui.photo

import android.os.Handler
import android.os.Looper
import android.os.Message
import binding.VideoCleanPresenter
import com.lemon.clean.antivirus.luckygo.R
import com.lemon.cleaner.app.StringDecoder
import com.lemon.cleaner.app.clean.ui.BaseFunctionActivity
import com.qihoo.cleandroid.sdk.MobileSmart
import com.qihoo.cleandroid.sdk.i.IPhotoCompress
import app.clean.result.BasePresenter
import storage.FileStore
import viewmodel.CleanViewModel

class PhotoCompressActivity : BaseFunctionActivity<VideoCleanPresenter, CleanViewModel>() {
    private var photoCompress: IPhotoCompress? = null
    override fun getLayoutId(): Int = R.layout.ag

    override val pageKey: String
        get() = StringDecoder.decode("", "")
    override val isSpecialPage: Boolean
        get() = true
    override fun getTitleRes(): Int = R.string.ps

    override fun proceed() {
        super.proceed()
        photoCompress = MobileSmart.getInstance(this).queryInterface(IPhotoCompress::class.java) as IPhotoCompress
        val deleteOrigin: Boolean =
            FileStore.getBoolean("key_photo_compress_delete_origin", "__global_config__", true)
        binding!!.deleteOriginCheckBox.setChecked(deleteOrigin)
        binding!!.deleteOriginCheckBox.setOnClickListener(com.applovin.mediation.nativeAds.a_2(this, 13))
    }

    override fun onDestroy() {
        val message: Message = Message.obtain()
        message.obj = "com.lemon.cleaner.app"
        message.what = com.applovin.mediation.adapters.a_2.c(100000)

        val handler: Handler = Handler(Looper.getMainLooper())
        handler.sendMessage(message)
        super.onDestroy()
        if (photoCompress != null) {
            photoCompress!!.destroy(StringDecoder.decode("", ""))
        }
    }

    override fun createModel(): CleanViewModel? {
        return null
    }

    override fun createResourceHolder(): BasePresenter? {
        return null
    }
}
