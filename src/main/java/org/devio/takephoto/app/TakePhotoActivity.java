package org.devio.takephoto.app;

import android.content.ClipData;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.provider.MediaStore;
import android.view.View;

import androidx.core.content.FileProvider;

import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.ralnoria.common.base.BaseActivity;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.List;

import org.devio.takephoto.R;
import org.devio.takephoto.model.TImage;
import org.devio.takephoto.model.TResult;

/**
 * Base class for taking a photo or picking from the gallery. After initSelectImg,
 * bottomSheetDialog.show() offers the choice, and the result comes to takeSuccess.
 * Images are first stored in cacheDir/takephoto/ (camera output is given to the camera through
 * FileProvider).
 */
public abstract class TakePhotoActivity extends BaseActivity {
    private static final int REQ_CAMERA = 1001;
    private static final int REQ_ALBUM = 1002;

    /** Paths of the selected images, kept by the subclass. */
    protected List<String> mSelectedPhotos = new ArrayList<>();
    protected BottomSheetDialog bottomSheetDialog;

    private boolean mCompress;
    private int mMaxCount;
    private File mCameraFile;

    /**
     * @param compress whether to compress (JPEG with the long side at most 1280, path in
     *                 TImage.getCompressPath)
     * @param maxCount most images to select. One gallery pick takes at most the remaining count.
     */
    protected void initSelectImg(boolean compress, int maxCount) {
        mCompress = compress;
        mMaxCount = maxCount;
        bottomSheetDialog = new BottomSheetDialog(this);
        View view = View.inflate(this, R.layout.dialog_take_photo, null);
        view.findViewById(R.id.tv_photo_camera).setOnClickListener(v -> {
            bottomSheetDialog.dismiss();
            takeCamera();
        });
        view.findViewById(R.id.tv_photo_album).setOnClickListener(v -> {
            bottomSheetDialog.dismiss();
            Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
            intent.setType("image/*");
            intent.putExtra(Intent.EXTRA_ALLOW_MULTIPLE, mMaxCount - mSelectedPhotos.size() > 1);
            startActivityForResult(intent, REQ_ALBUM);
        });
        view.findViewById(R.id.tv_photo_cancel).setOnClickListener(v -> bottomSheetDialog.dismiss());
        bottomSheetDialog.setContentView(view);
        bottomSheetDialog.getWindow().findViewById(R.id.design_bottom_sheet).setBackgroundResource(android.R.color.transparent);
    }

    /**
     * Refreshes the screen with the selected images.
     */
    protected abstract void loadData(List<String> photos);

    /**
     * A photo was taken or picked. The subclass adds the result to mSelectedPhotos.
     */
    public void takeSuccess(TResult result) {
    }

    private void takeCamera() {
        try {
            mCameraFile = newFile();
        } catch (IOException e) {
            e.printStackTrace();
            return;
        }
        Uri uri = FileProvider.getUriForFile(this, getPackageName() + ".fileprovider", mCameraFile);
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        intent.putExtra(MediaStore.EXTRA_OUTPUT, uri);
        startActivityForResult(intent, REQ_CAMERA);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode != RESULT_OK || (requestCode != REQ_CAMERA && requestCode != REQ_ALBUM)) {
            return;
        }
        List<String> paths = new ArrayList<>();
        if (requestCode == REQ_CAMERA) {
            paths.add(mCameraFile.getPath());
        } else if (data != null) {
            List<Uri> uris = new ArrayList<>();
            ClipData clip = data.getClipData();
            if (clip != null) {
                for (int i = 0; i < clip.getItemCount(); i++) {
                    uris.add(clip.getItemAt(i).getUri());
                }
            } else if (data.getData() != null) {
                uris.add(data.getData());
            }
            int left = mMaxCount - mSelectedPhotos.size();
            for (int i = 0; i < uris.size() && paths.size() < left; i++) {
                String path = copyToFile(uris.get(i));
                if (path != null) {
                    paths.add(path);
                }
            }
        }
        if (paths.isEmpty()) {
            return;
        }
        List<TImage> images = new ArrayList<>();
        for (String path : paths) {
            images.add(new TImage(mCompress ? compress(path) : path));
        }
        takeSuccess(new TResult(images));
    }

    private File newFile() throws IOException {
        File dir = new File(getCacheDir(), "takephoto");
        dir.mkdirs();
        return File.createTempFile("img", ".jpg", dir);
    }

    /**
     * Copies the Uri returned by the gallery to a cache file.
     */
    private String copyToFile(Uri uri) {
        try (InputStream in = getContentResolver().openInputStream(uri)) {
            File file = newFile();
            try (OutputStream out = new FileOutputStream(file)) {
                byte[] buf = new byte[8192];
                int n;
                while ((n = in.read(buf)) > 0) {
                    out.write(buf, 0, n);
                }
            }
            return file.getPath();
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * Scales so the long side is at most 1280 and saves as JPEG. Falls back to the original on
     * failure.
     */
    private String compress(String path) {
        BitmapFactory.Options opts = new BitmapFactory.Options();
        opts.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(path, opts);
        int sample = 1;
        while (Math.max(opts.outWidth, opts.outHeight) / sample > 1280) {
            sample *= 2;
        }
        opts.inJustDecodeBounds = false;
        opts.inSampleSize = sample;
        Bitmap bmp = BitmapFactory.decodeFile(path, opts);
        if (bmp == null) {
            return path;
        }
        try {
            File file = newFile();
            try (OutputStream out = new FileOutputStream(file)) {
                bmp.compress(Bitmap.CompressFormat.JPEG, 80, out);
            }
            return file.getPath();
        } catch (IOException e) {
            e.printStackTrace();
            return path;
        } finally {
            bmp.recycle();
        }
    }
}
