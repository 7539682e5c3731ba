package com.google.android.gms.oss.licenses;

// Stand-in for OssLicensesMenuActivity (com.google.android.gms:play-services-oss-licenses, which no
// registry serves): lists the third-party libraries of res/raw/third_party_license_metadata and shows
// the licence text of the one tapped, read from res/raw/third_party_licenses. Each metadata line is
// "offset:length name", the place of that library's text in the licences file. Without a metadata file
// the whole licences file is shown.

import android.app.Activity;
import android.os.Bundle;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.ScrollView;
import android.widget.TextView;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

/**
 * Extends plain Activity, while the library's OssLicensesMenuActivity is an AppCompatActivity.
 */
public class OssLicensesMenuActivity extends Activity {
    private final List<String> names = new ArrayList<>();
    private final List<String> texts = new ArrayList<>();
    private boolean showingLicense;
    private boolean hasList;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        int title = getResources().getIdentifier("oss_license_title", "string", getPackageName());
        if (title != 0) {
            setTitle(title);
        }
        loadLicenses();
        if (names.isEmpty()) {
            showLicense("");
        } else if (metadataId() == 0) {
            showLicense(texts.get(0));
        } else {
            showList();
        }
    }

    private int metadataId() {
        return getResources().getIdentifier("third_party_license_metadata", "raw", getPackageName());
    }

    private void loadLicenses() {
        int licensesId = getResources().getIdentifier("third_party_licenses", "raw", getPackageName());
        if (licensesId == 0) {
            return;
        }
        byte[] licenses = readRaw(licensesId);
        int metadataId = metadataId();
        if (metadataId == 0) {
            names.add("");
            texts.add(new String(licenses, StandardCharsets.UTF_8));
            return;
        }
        String metadata = new String(readRaw(metadataId), StandardCharsets.UTF_8);
        for (String line : metadata.split("\n")) {
            int space = line.indexOf(' ');
            int colon = line.indexOf(':');
            if (space < 0 || colon < 0 || colon > space) {
                continue;
            }
            int offset = Integer.parseInt(line.substring(0, colon).trim());
            int length = Integer.parseInt(line.substring(colon + 1, space).trim());
            names.add(line.substring(space + 1).trim());
            texts.add(new String(licenses, offset, length, StandardCharsets.UTF_8));
        }
    }

    private byte[] readRaw(int id) {
        try (InputStream in = getResources().openRawResource(id)) {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buffer = new byte[8192];
            int n;
            while ((n = in.read(buffer)) > 0) {
                out.write(buffer, 0, n);
            }
            return out.toByteArray();
        } catch (IOException e) {
            throw new IllegalStateException("Unable to read the licences", e);
        }
    }

    private void showList() {
        showingLicense = false;
        hasList = true;
        ListView list = new ListView(this);
        list.setAdapter(new ArrayAdapter<>(this, android.R.layout.simple_list_item_1, names));
        // A tap swaps this activity's own content for the licence text. The library opens a
        // separate activity for the text, so back navigation is handled here in onBackPressed.
        list.setOnItemClickListener((parent, view, position, id) -> showLicense(texts.get(position)));
        setContentView(list);
    }

    private void showLicense(String text) {
        showingLicense = true;
        TextView textView = new TextView(this);
        textView.setText(text);
        int padding = (int) (16 * getResources().getDisplayMetrics().density);
        textView.setPadding(padding, padding, padding, padding);
        ScrollView scrollView = new ScrollView(this);
        scrollView.addView(textView);
        setContentView(scrollView);
    }

    @Override
    public void onBackPressed() {
        if (showingLicense && hasList) {
            showList();
        } else {
            super.onBackPressed();
        }
    }
}
