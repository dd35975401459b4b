// Replacement of the clean SDK, written for this project.
package com.qihoo.cleandroid.sdk.impl;

import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.media.ExifInterface;

import com.qihoo.cleandroid.sdk.i.IPhotoCompress;
import com.qihoo.cleandroid.sdk.mobilesmart.entry.ImageInfo;
import com.qihoo.cleandroid.sdk.photocompress.entry.PhotoCompressImageGroupInfo;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicBoolean;

/**
 * Re-encodes JPEG photos at quality QUALITY, at most MAX_SIDE pixels on their longer side, keeping their
 * orientation, dates and modification time. A photo is offered when it is at least MIN_SIZE bytes and
 * an encode of a reduced copy suggests it would lose at least MIN_GAIN of its size.
 */
public final class PhotoCompressImpl implements IPhotoCompress {
    private static final int QUALITY = 70;
    private static final int MAX_SIDE = 4096;
    private static final int ESTIMATE_SIDE = 1024;
    private static final long MIN_SIZE = 100 * 1024;
    private static final double MIN_GAIN = 0.1;
    private static final String[] EXIF_TAGS = {ExifInterface.TAG_ORIENTATION, ExifInterface.TAG_DATETIME,
            ExifInterface.TAG_DATETIME_ORIGINAL};

    private final Context context;
    private final SharedPreferences compressed;
    /** The option as the app last set it, kept across starts. */
    private final SharedPreferences settings;
    private final AtomicBoolean scanCancel = new AtomicBoolean();
    private final AtomicBoolean compressCancel = new AtomicBoolean();
    private final Map<String, Long> estimates = new ConcurrentHashMap<>();
    private volatile PhotoCompressOption option = new PhotoCompressOption();
    private volatile List<PhotoCompressImageGroupInfo> groups = new ArrayList<>();

    public PhotoCompressImpl(Context context) {
        this.context = context;
        this.compressed = context.getSharedPreferences("clear_sdk_compressed", Context.MODE_PRIVATE);
        this.settings = context.getSharedPreferences("clear_sdk_compress_option", Context.MODE_PRIVATE);
        option.mDeleteOriginal = settings.getBoolean("delete_original", option.mDeleteOriginal);
    }

    @Override
    public void setOption(PhotoCompressOption option) {
        this.option = option == null ? new PhotoCompressOption() : option;
        settings.edit().putBoolean("delete_original", this.option.mDeleteOriginal).apply();
    }

    @Override
    public PhotoCompressOption getOption() {
        return option;
    }

    @Override
    public void scan(final CompressCallback<PhotoCompressImageGroupInfo> callback, boolean useCache) {
        if (useCache && !groups.isEmpty()) {
            complete(callback, new ArrayList<>(groups), 0);
            return;
        }
        scanCancel.set(false);
        Sdk.execute(new Runnable() {
            @Override
            public void run() {
                final List<File> files = new ArrayList<>();
                Sdk.walkUserFiles(Sdk.root(), new Sdk.Visitor() {
                    @Override
                    public void onFile(File file) {
                        if (Sdk.isJpeg(file.getName())) {
                            files.add(file);
                        }
                    }
                }, scanCancel);
                Map<String, PhotoCompressImageGroupInfo> byFolder = new LinkedHashMap<>();
                Map<String, Boolean> offered = new LinkedHashMap<>();
                for (int i = 0; i < files.size() && !scanCancel.get(); i++) {
                    File file = files.get(i);
                    ImageInfo image = null;
                    if (isMarked(file)) {
                        image = image(file);
                        image.isCompressed = true;
                    } else if (file.length() >= MIN_SIZE) {
                        long estimate = estimate(file);
                        if (estimate > 0 && file.length() - estimate >= file.length() * MIN_GAIN) {
                            estimates.put(file.getAbsolutePath(), estimate);
                            image = image(file);
                            image.isSelected = true;
                            offered.put(file.getParent(), true);
                        }
                    }
                    if (image != null) {
                        PhotoCompressImageGroupInfo group = byFolder.get(file.getParent());
                        if (group == null) {
                            group = new PhotoCompressImageGroupInfo();
                            group.mName = file.getParentFile().getName();
                            byFolder.put(file.getParent(), group);
                        }
                        group.mImageList.add(image);
                    }
                    progress(callback, i + 1, files.size(), 0);
                }
                // a folder is shown when it has something left to compress
                List<PhotoCompressImageGroupInfo> result = new ArrayList<>();
                for (Map.Entry<String, PhotoCompressImageGroupInfo> entry : byFolder.entrySet()) {
                    if (offered.containsKey(entry.getKey())) {
                        result.add(entry.getValue());
                    }
                }
                groups = result;
                complete(callback, new ArrayList<>(result), 0);
            }
        });
    }

    private static ImageInfo image(File file) {
        ImageInfo image = new ImageInfo();
        image.mPath = file.getAbsolutePath();
        image.mSize = file.length();
        return image;
    }

    /** Expected size after compression: a reduced copy is encoded and its size scaled up by the pixel ratio. */
    private static long estimate(File file) {
        try {
            BitmapFactory.Options bounds = bounds(file);
            if (bounds.outWidth <= 0 || bounds.outHeight <= 0) {
                return -1;
            }
            BitmapFactory.Options options = new BitmapFactory.Options();
            options.inSampleSize = 1;
            while (Math.max(bounds.outWidth, bounds.outHeight) / options.inSampleSize > ESTIMATE_SIDE) {
                options.inSampleSize *= 2;
            }
            Bitmap sample = Sdk.decode(file, options);
            if (sample == null) {
                return -1;
            }
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            sample.compress(Bitmap.CompressFormat.JPEG, QUALITY, out);
            double samplePixels = (double) sample.getWidth() * sample.getHeight();
            sample.recycle();
            double scale = Math.min(1.0, (double) MAX_SIDE / Math.max(bounds.outWidth, bounds.outHeight));
            double targetPixels = bounds.outWidth * scale * bounds.outHeight * scale;
            return samplePixels <= 0 ? -1 : (long) (out.size() * targetPixels / samplePixels);
        } catch (RuntimeException | OutOfMemoryError e) {
            Sdk.log("no estimate for " + file + " " + e);
            return -1;
        }
    }

    private static BitmapFactory.Options bounds(File file) {
        BitmapFactory.Options bounds = new BitmapFactory.Options();
        bounds.inJustDecodeBounds = true;
        Sdk.decode(file, bounds);
        return bounds;
    }

    /** Encodes src into dst and gives dst the orientation, dates and time of src. @return the size of dst */
    private static long compressTo(File src, File dst, int quality) throws IOException {
        BitmapFactory.Options bounds = bounds(src);
        if (bounds.outWidth <= 0 || bounds.outHeight <= 0) {
            throw new IOException("not an image: " + src);
        }
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inSampleSize = 1;
        while (Math.max(bounds.outWidth, bounds.outHeight) / options.inSampleSize > MAX_SIDE) {
            options.inSampleSize *= 2;
        }
        Bitmap bitmap = Sdk.decode(src, options);
        if (bitmap == null) {
            throw new IOException("not decoded: " + src);
        }
        try (OutputStream out = new FileOutputStream(dst)) {
            if (!bitmap.compress(Bitmap.CompressFormat.JPEG, quality, out)) {
                throw new IOException("not encoded: " + src);
            }
        } finally {
            bitmap.recycle();
        }
        ExifInterface from = new ExifInterface(src.getAbsolutePath());
        ExifInterface to = new ExifInterface(dst.getAbsolutePath());
        for (String tag : EXIF_TAGS) {
            String value = from.getAttribute(tag);
            if (value != null) {
                to.setAttribute(tag, value);
            }
        }
        to.saveAttributes();
        dst.setLastModified(src.lastModified());
        return dst.length();
    }

    private boolean isMarked(File file) {
        return compressed.getLong(file.getAbsolutePath(), -1) == file.length();
    }

    private void mark(File file) {
        compressed.edit().putLong(file.getAbsolutePath(), file.length()).apply();
    }

    @Override
    public List<PhotoCompressImageGroupInfo> getCanCompressGroupList() {
        return groups;
    }

    @Override
    public SelectedInfo getSelectedList() {
        SelectedInfo info = new SelectedInfo();
        for (PhotoCompressImageGroupInfo group : groups) {
            for (ImageInfo image : group.mImageList) {
                if (image.isCompressed) {
                    continue;
                }
                info.mUnCompressedCount++;
                if (image.isSelected) {
                    info.mSelectedCount++;
                    info.mImageList.add(image);
                    Long estimate = estimates.get(image.mPath);
                    if (estimate != null) {
                        info.mFreedSpaceSizes += Math.max(0, image.mSize - estimate);
                    }
                }
            }
        }
        return info;
    }

    @Override
    public void onSelectedChanged(ImageInfo image, PhotoCompressImageGroupInfo group) {
        if (image != null && !image.isCompressed) {
            image.isSelected = !image.isSelected;
        }
    }

    @Override
    public void onSelectedChanged(PhotoCompressImageGroupInfo group) {
        if (group == null) {
            return;
        }
        boolean all = true;
        for (ImageInfo image : group.mImageList) {
            if (!image.isCompressed && !image.isSelected) {
                all = false;
            }
        }
        for (ImageInfo image : group.mImageList) {
            if (!image.isCompressed) {
                image.isSelected = !all;
            }
        }
    }

    @Override
    public void compress(final CompressCallback<ImageInfo> callback, List<ImageInfo> images, final boolean deleteOriginal) {
        final List<ImageInfo> targets = new ArrayList<>(images);
        compressCancel.set(false);
        Sdk.execute(new Runnable() {
            @Override
            public void run() {
                List<ImageInfo> done = new ArrayList<>();
                long freed = 0;
                Exception error = null;
                for (int i = 0; i < targets.size() && !compressCancel.get(); i++) {
                    ImageInfo image = targets.get(i);
                    if (!image.isCompressed) {
                        try {
                            long gain = compressOne(image, deleteOriginal);
                            if (gain >= 0) {
                                freed += gain;
                                done.add(image);
                            }
                        } catch (IOException | RuntimeException e) {
                            error = e;
                        } catch (OutOfMemoryError e) {
                            error = new IOException(e);
                        }
                    }
                    progress(callback, i + 1, targets.size(), freed);
                }
                if (done.isEmpty() && error != null) {
                    final Exception e = error;
                    Sdk.onMain(new Runnable() {
                        @Override
                        public void run() {
                            callback.onError(e, ERROR_WRITE);
                        }
                    });
                } else {
                    complete(callback, done, freed);
                }
            }
        });
    }

    /**
     * Compresses one image: in place (the original goes through the app's delete function), or into a copy
     * beside it. @return bytes freed, or -1 when compression would not make it smaller
     */
    private long compressOne(ImageInfo image, boolean deleteOriginal) throws IOException {
        File src = new File(image.mPath);
        File tmp = new File(src.getParentFile(), "." + src.getName() + ".compress");
        long size;
        try {
            size = compressTo(src, tmp, QUALITY);
        } catch (IOException | RuntimeException e) {
            tmp.delete();
            throw e;
        }
        long original = src.length();
        if (size <= 0 || size >= original) {
            tmp.delete();
            return -1;
        }
        long freed = 0;
        if (deleteOriginal) {
            if (!Sdk.delete(src)) {
                tmp.delete();
                throw new IOException("original not deleted: " + src);
            }
            if (!tmp.renameTo(src)) {
                throw new IOException("compressed copy left at " + tmp);
            }
            image.mSize = size;
            freed = original - size;
        } else {
            File copy = copyName(src);
            if (!tmp.renameTo(copy)) {
                tmp.delete();
                throw new IOException("not written: " + copy);
            }
            mark(copy);
        }
        // the original, or what replaced it, is not offered again
        mark(src);
        image.isCompressed = true;
        image.isSelected = false;
        estimates.remove(image.mPath);
        return freed;
    }

    private static File copyName(File src) {
        String name = src.getName();
        int dot = name.lastIndexOf('.');
        String base = dot < 0 ? name : name.substring(0, dot);
        File copy = new File(src.getParentFile(), base + "_compressed.jpg");
        for (int i = 1; copy.exists(); i++) {
            copy = new File(src.getParentFile(), base + "_compressed" + i + ".jpg");
        }
        return copy;
    }

    @Override
    public void cancelCompress() {
        compressCancel.set(true);
    }

    @Override
    public void showCompressedPreview(final CompressCallback<ImageInfo> callback, final ImageInfo image, final int quality) {
        Sdk.execute(new Runnable() {
            @Override
            public void run() {
                File src = new File(image.mPath);
                File preview = new File(context.getCacheDir(), "compress_preview.jpg");
                try {
                    long size = compressTo(src, preview, quality > 0 ? Math.min(quality, 100) : QUALITY);
                    ImageInfo result = image(preview);
                    result.mSize = size;
                    result.isCompressed = true;
                    List<ImageInfo> list = new ArrayList<>();
                    list.add(result);
                    complete(callback, list, Math.max(0, src.length() - size));
                } catch (final IOException | RuntimeException e) {
                    Sdk.onMain(new Runnable() {
                        @Override
                        public void run() {
                            callback.onError(e, ERROR_READ);
                        }
                    });
                }
            }
        });
    }

    @Override
    public void destroy(String tag) {
        scanCancel.set(true);
        compressCancel.set(true);
    }

    private static void progress(final CompressCallback<?> callback, int current, int total, long freed) {
        final ProgressResultInfo info = new ProgressResultInfo();
        info.mCurrent = current;
        info.mTotal = total;
        info.mFreedSpaceSize = freed;
        Sdk.onMain(new Runnable() {
            @Override
            public void run() {
                callback.onProgress(info.mCurrent, info);
            }
        });
    }

    private static <T> void complete(final CompressCallback<T> callback, List<T> list, long freed) {
        final CompleteResultInfo<T> result = new CompleteResultInfo<>();
        result.mList = list;
        result.mFreedSpaceSize = freed;
        Sdk.onMain(new Runnable() {
            @Override
            public void run() {
                callback.onComplete(result);
            }
        });
    }
}
