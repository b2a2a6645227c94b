/*
 * Transparent activity step for picking an image. It launches the system document picker on
 * creation and hands the result to ImageChooserCallback, then closes itself.
 */
package com.brabevel.yysdk.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.provider.MediaStore;

import com.brabevel.ImageChooserCallback;

public class ImageChooserActivity extends Activity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        openImagePicker();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Results with any other request code are ignored and the activity stays open.
        if (requestCode == 100100) {
            ImageChooserCallback.getInstance().handleResult(requestCode, resultCode, data);
            finish();
        }
    }

    public final void openImagePicker() {
        Intent picture = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
        // The action given to the constructor is replaced, so the system receives an open-document
        // request filtered to image types.
        picture.setAction(Intent.ACTION_OPEN_DOCUMENT);
        picture.setDataAndType(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "image/*");
        startActivityForResult(picture, 100100);
    }
}
