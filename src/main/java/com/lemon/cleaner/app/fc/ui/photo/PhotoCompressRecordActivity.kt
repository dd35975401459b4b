/*
 * Sets up the photo compression option page. proceed fetches the IPhotoCompress interface from
 * MobileSmart, sets the delete-original checkbox from the value stored in FileStore and hooks its
 * click handler. onDestroy posts a message to the main looper and then releases that interface.
 * The page has no view model or resource holder, and show opens it with the caller's source as an
 * extra.
 */
package com.lemon.cleaner.app.fc.ui.photo

import android.app.Activity
import android.content.Intent
import android.os.Handler
import android.os.Looper
import android.os.Message
import binding.AgBinding
import com.lemon.clean.antivirus.luckygo.R
import com.lemon.cleaner.app.StringDecoder
import com.lemon.cleaner.app.clean.ui.BaseFunctionActivity
import com.qihoo.cleandroid.sdk.MobileSmart
import com.qihoo.cleandroid.sdk.i.IPhotoCompress
import app.base.BaseBindingActivity
import app.clean.result.BasePresenter
import storage.FileStore
import viewmodel.CleanViewModel

/** The photo compression's option page: whether a compressed photo replaces its original. */
class PhotoCompressRecordActivity : BaseFunctionActivity<AgBinding, CleanViewModel>() {
    /**
     * Kept for the whole page, so onDestroy can release the instance that proceed obtained.
     */
    var photoCompress: IPhotoCompress? = null
    override fun getLayoutId(): Int = R.layout.ag

    override fun getPageKey(): String = StringDecoder.decode("", "")
    override fun isSpecialPage(): Boolean = true
    override fun getTitleRes(): Int = R.string.ps

    override fun proceed() {
        super.proceed()
        // The cast throws if the SDK returns null or another type, so proceed fails rather than
        // leaving the field empty.
        photoCompress = MobileSmart.getInstance(this).queryInterface(IPhotoCompress::class.java) as IPhotoCompress
        // FileStore.getBoolean's third argument is the default, so the box starts checked until a
        // value is stored.
        val deleteOrigin: Boolean =
            FileStore.getBoolean("", "", true)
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
        // Released after super.onDestroy. The null check covers a page destroyed before proceed
        // ran.
        if (photoCompress != null) {
            photoCompress!!.destroy(StringDecoder.decode("", ""))
        }
    }

    override fun createModel(): CleanViewModel? {
        return null
    }

    override fun createResourceHolder(): BasePresenter<*>? {
        return null
    }

    companion object {
        @JvmStatic
        fun show(activity: Activity, source: String?) {
            val intent = Intent(activity, PhotoCompressRecordActivity::class.java)
            intent.putExtra(BaseBindingActivity.EXTRA_SOURCE, source)
            activity.startActivity(intent)
        }
    }
}
