// Stand-in for the GalleryFinal library: lists the images under Pictures and DCIM (newest first)
// for a multiple choice; "确定" returns the checked paths, leaving otherwise reports "取消".
package cn.finalteam.galleryfinal;

import android.app.Activity;
import android.os.Bundle;
import android.os.Environment;
import android.util.SparseBooleanArray;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ListView;

import cn.finalteam.galleryfinal.model.PhotoInfo;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

public class PhotoPickActivity extends Activity {
    static final String EXTRA_REQUEST_CODE = "request_code", EXTRA_MAX_SIZE = "max_size";
    private final List<File> files = new ArrayList<>();
    private ListView list;
    private int requestCode, maxSize;
    private boolean answered;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestCode = getIntent().getIntExtra(EXTRA_REQUEST_CODE, 0);
        maxSize = getIntent().getIntExtra(EXTRA_MAX_SIZE, 9);
        // Only the public Pictures and DCIM folders on disk are scanned, for .jpg, .jpeg and .png
        // files; the real picker reads the device media store instead.
        collect(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES));
        collect(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM));
        Collections.sort(files, new Comparator<File>() {
            @Override
            public int compare(File a, File b) {
                return Long.compare(b.lastModified(), a.lastModified());
            }
        });
        List<String> names = new ArrayList<>();
        for (File f : files) names.add(f.getName());
        LinearLayout root = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);
        list = new ListView(this);
        list.setChoiceMode(ListView.CHOICE_MODE_MULTIPLE);
        list.setAdapter(new ArrayAdapter<>(this, android.R.layout.simple_list_item_multiple_choice, names));
        Button ok = new Button(this);
        ok.setText("确定");
        ok.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                confirm();
            }
        });
        root.addView(list, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 0, 1));
        root.addView(ok, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));
        setContentView(root);
    }

    private void collect(File dir) {
        File[] children = dir == null ? null : dir.listFiles();
        if (children == null) return;
        for (File f : children) {
            String n = f.getName().toLowerCase();
            if (f.isDirectory()) collect(f);
            else if (n.endsWith(".jpg") || n.endsWith(".jpeg") || n.endsWith(".png")) files.add(f);
        }
    }

    private void confirm() {
        List<PhotoInfo> result = new ArrayList<>();
        SparseBooleanArray checked = list.getCheckedItemPositions();
        // Unlike the real picker, which refuses further checks once maxSize is reached, any number
        // of rows can be checked here, and only the first maxSize checked ones in list order are
        // returned.
        for (int i = 0; i < files.size() && result.size() < maxSize; i++) {
            if (checked != null && checked.get(i)) result.add(new PhotoInfo(files.get(i).getAbsolutePath()));
        }
        answered = true;
        if (GalleryFinal.callback != null) GalleryFinal.callback.onHanlderSuccess(requestCode, result);
        finish();
    }

    @Override
    public void onBackPressed() {
        finish();
    }

    @Override
    public void finish() {
        if (!answered) {
            answered = true;
            if (GalleryFinal.callback != null) GalleryFinal.callback.onHanlderFailure(requestCode, "取消");
        }
        super.finish();
    }
}
