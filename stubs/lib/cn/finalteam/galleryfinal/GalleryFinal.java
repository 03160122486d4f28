// Stand-in for the GalleryFinal library: opens PhotoPickActivity and hands its result to a callback.
package cn.finalteam.galleryfinal;

import android.content.Context;
import android.content.Intent;

import cn.finalteam.galleryfinal.model.PhotoInfo;

import java.util.List;

public class GalleryFinal {
    private static Context context;
    static OnHanlderResultCallback callback;

    /**
     * This stub's init takes a Context, whereas the GalleryFinal library's init takes a
     * CoreConfig.
     */
    public static void init(Context ctx) {
        context = ctx.getApplicationContext();
    }

    public static void openGalleryMuti(int requestCode, int maxSize, OnHanlderResultCallback callback) {
        GalleryFinal.callback = callback;
        Intent intent = new Intent(context, PhotoPickActivity.class);
        intent.putExtra(PhotoPickActivity.EXTRA_REQUEST_CODE, requestCode);
        intent.putExtra(PhotoPickActivity.EXTRA_MAX_SIZE, maxSize);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    public interface OnHanlderResultCallback {
        void onHanlderSuccess(int reqeustCode, List<PhotoInfo> resultList);

        void onHanlderFailure(int requestCode, String errorMsg);
    }
}
