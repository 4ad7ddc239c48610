// Stand-in for LFilePicker's picker screen: lists folders and matching files; a tap on a file returns its path.
package com.leon.lfilepickerlibrary.ui;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Environment;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import com.leon.lfilepickerlibrary.utils.Constant;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class LFilePickerActivity extends Activity {
    public static final String EXTRA_TITLE = "title";
    public static final String EXTRA_FILTER = "fileFilter";
    public static final String EXTRA_START_PATH = "startPath";

    private final List<File> entries = new ArrayList<>();
    private ArrayAdapter<String> adapter;
    private String[] filter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        String title = getIntent().getStringExtra(EXTRA_TITLE);
        if (title != null) setTitle(title);
        filter = getIntent().getStringArrayExtra(EXTRA_FILTER);
        String start = getIntent().getStringExtra(EXTRA_START_PATH);
        ListView list = new ListView(this);
        adapter = new ArrayAdapter<>(this, android.R.layout.simple_list_item_1, new ArrayList<String>());
        list.setAdapter(adapter);
        list.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // A tap on a file returns at once, where LFilePicker does so only in single mode
                // and otherwise checks the file and returns on its confirm button.
                File f = entries.get(position);
                if (f.isDirectory()) {
                    show(f);
                } else {
                    ArrayList<String> paths = new ArrayList<>();
                    paths.add(f.getAbsolutePath());
                    setResult(RESULT_OK, new Intent().putStringArrayListExtra(Constant.RESULT_INFO, paths));
                    finish();
                }
            }
        });
        setContentView(list);
        show(start != null && new File(start).isDirectory() ? new File(start) : Environment.getExternalStorageDirectory());
    }

    private void show(File dir) {
        entries.clear();
        adapter.clear();
        File parent = dir.getParentFile();
        if (parent != null && parent.canRead()) {
            entries.add(parent);
            adapter.add("..");
        }
        File[] files = dir.listFiles();
        if (files != null) {
            Arrays.sort(files);
            for (File f : files) {
                if (f.isDirectory() && !f.isHidden()) {
                    entries.add(f);
                    adapter.add(f.getName() + "/");
                }
            }
            for (File f : files) {
                if (f.isFile() && matches(f.getName())) {
                    entries.add(f);
                    adapter.add(f.getName());
                }
            }
        }
    }

    private boolean matches(String name) {
        if (filter == null || filter.length == 0) return true;
        for (String suffix : filter) {
            if (name.toLowerCase().endsWith(suffix.toLowerCase())) return true;
        }
        return false;
    }
}
