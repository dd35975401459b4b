package com.lemon.cleaner.app.fc.ui.photo

import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.graphics.drawable.Drawable
import android.os.SystemClock
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import com.lemon.cleaner.app.StringDecoder
import com.lemon.cleaner.app.clean.ui.BaseFunctionActivity
import com.lemon.cleaner.lib.log.Logger
import com.lemon.cleaner.lib.utils.ThreadUtils
import com.lemon.clean.antivirus.luckygo.R
import com.qihoo.cleandroid.sdk.MobileSmart
import com.qihoo.cleandroid.sdk.i.IPhotoCompress
import com.qihoo.cleandroid.sdk.i.IPhotoCompressBase
import com.qihoo.cleandroid.sdk.mobilesmart.entry.ImageInfo
import com.qihoo.cleandroid.sdk.utils.FormatUtils
import annotations.DecryptedResult
import binding.AfBinding
import holder.ResourceHolder
import viewmodel.CleanViewModel

class PhotoCompressPreviewActivity : BaseFunctionActivity<AfBinding, CleanViewModel>() {

    @JvmField
    var imageInfo: ImageInfo? = null

    @JvmField
    var photoCompress: IPhotoCompress? = null

    override fun proceed() {
        super.proceed()
        imageInfo = intent.getParcelableExtra<ImageInfo>(EXTRA_KEY)
        photoCompress = MobileSmart.getInstance(this)
            .queryInterface(IPhotoCompress::class.java) as IPhotoCompress
        binding!!.u.text = getString(
            R.string.nu, StringDecoder.decode("", "")
        )
        binding!!.v.text = StringDecoder.decode("", "")
        binding!!.w.text =
            getString(R.string.nv, FormatUtils.formatTrashSize(imageInfo!!.mSize))
        val requestBuilder = com.bumptech.glide.b_2.c(this).c(this).c(imageInfo!!.mPath)
            .g(com.bumptech.glide.load.engine.l_2.a).t().c()
        val listener = object : com.bumptech.glide.request.g_2<Drawable> {
            override fun b(
                resource: Drawable?, model: Any,
                target: com.bumptech.glide.request.target.q_2<Drawable>,
                dataSource: com.bumptech.glide.load.a_2
            ): Boolean {
                binding!!.s.visibility = View.GONE
                binding!!.y.visibility = View.GONE
                return false
            }

            override fun c(
                e: com.bumptech.glide.load.engine.s_2?, model: Any,
                target: com.bumptech.glide.request.target.q_2<Drawable>
            ): Boolean {
                return false
            }
        }
        // replaces any previous listeners with this one
        requestBuilder.G = null
        val listeners = ArrayList<com.bumptech.glide.request.g_2<Drawable>>()
        requestBuilder.G = listeners
        listeners.add(listener)
        requestBuilder.B(binding!!.q)
        photoCompress!!.showCompressedPreview(object : IPhotoCompressBase.CompressCallback<ImageInfo>() {
            @SuppressLint("")
            override fun onComplete(completeInfo: IPhotoCompressBase.CompleteResultInfo<ImageInfo>) {
                ThreadUtils.runOnUiThread {
                    showCompressResult(
                        this@PhotoCompressPreviewActivity,
                        completeInfo
                    )
                }
            }

            override fun onProgress(i: Int, progressResultInfo: IPhotoCompressBase.ProgressResultInfo) {}
            override fun onError(e: Exception, i: Int) {
                Logger.log(
                    StringDecoder.decode("", ""),
                    StringDecoder.decode("", "") + i
                )
                ThreadUtils.runOnUiThread {
                    showCompressError(
                        this@PhotoCompressPreviewActivity
                    )
                }
            }
        }, imageInfo, 0)
    }

    override fun onDestroy() {
        val currentTimeMillis = System.currentTimeMillis()
        val elapsedRealtime = SystemClock.elapsedRealtime()
        // wall clock time at boot
        val bootTime = currentTimeMillis - elapsedRealtime
        val timeInfo = "$currentTimeMillis $elapsedRealtime $bootTime"
        photoCompress?.destroy(
            StringDecoder.decode("", "")
        )
        super.onDestroy()
    }

    override fun getPageKey(): String {
        return StringDecoder.decode("", "")
    }

    override fun createModel(): CleanViewModel? {
        return null
    }

    override fun createResourceHolder(): ResourceHolder? {
        return null
    }

    override fun isSpecialPage(): Boolean {
        return true
    }

    override fun getLayoutId(): Int {
        return R.layout.af
    }

    override fun getTitleRes(): Int {
        return R.string.nw
    }

    companion object Companion {

        @JvmField
        val EXTRA_KEY: String = StringDecoder.decode("", "")

        @DecryptedResult
        fun start(context: Context, imageInfo: ImageInfo?) {
            val intent = Intent(
                context,
                PhotoCompressPreviewActivity::class.java
            )
            intent.putExtra(StringDecoder.decode("", ""), imageInfo)
            if (context !is AppCompatActivity) {
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            }
            intent.putExtra(
                StringDecoder.decode("", ""),
                ""
            )
            context.startActivity(intent)
        }
    }
}
