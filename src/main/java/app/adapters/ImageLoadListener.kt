/*
 * Glide listener for DdBinding thumbnails that makes the r view visible once an image arrives and
 * otherwise leaves Glide's own handling untouched.
 */
package app.adapters

import android.graphics.drawable.Drawable
import android.view.View
import binding.DdBinding
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.target.Target

internal class ImageLoadListener(val binding: DdBinding) : RequestListener<Drawable> {

    override fun onLoadFailed(e: GlideException?, model: Any?, target: Target<Drawable>, isFirstResource: Boolean): Boolean {
        // Returning false in both callbacks lets Glide put the error or loaded drawable on the
        // target itself.
        return false
    }

    override fun onResourceReady(resource: Drawable, model: Any, target: Target<Drawable>?,
                   dataSource: DataSource, isFirstResource: Boolean): Boolean {
        binding.r.visibility = View.VISIBLE
        return false
    }
}
