/*
 * Runs the profile gallery screen: it loads pictures into a three-column grid, lets the user add a
 * photo from the camera or library, and lets them select pictures for deletion. A new picture
 * travels from the picker through onActivityResult into a 1:1 cropper, then gets shrunk to JPEG
 * bytes, written to the external cache and handed to the presenter for upload. Selection mode is
 * shared with the adapter through selectionEnabled and picturesSelected, which the adapter's
 * listeners change and which drive the toolbar title and the add/trash icon. Most actions go to
 * the injected presenter, and some come back to this activity through the view interface.
 */
package co.galvozo.buckleup.profile.gallery;

import android.Manifest;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.MediaStore;
import android.util.Log;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;
import androidx.core.content.FileProvider;
import androidx.core.graphics.BitmapCompat;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import co.galvozo.buckleup.R;
import co.galvozo.buckleup.di.profile.gallery.DaggerProfileGalleryComponent;
import co.galvozo.buckleup.di.profile.gallery.ProfileGalleryModule;
import co.galvozo.buckleup.util.adapters.SpacingDecoration;
import co.galvozo.buckleup.util.util.FileUtils;
import co.galvozo.buckleup.util.util.ImageUtils;

import com.google.firebase.analytics.FirebaseAnalytics;
import com.mzelzoghbi.zgallery.ZGallery;
import com.mzelzoghbi.zgallery.entities.ZColor;
import com.theartofdev.edmodo.cropper.CropImage;
import com.theartofdev.edmodo.cropper.CropImageView;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;

import javax.inject.Inject;

import timber.log.Timber;

public class ProfileGallery extends AppCompatActivity implements ProfileGalleryView {

    /**
     * Request codes for the library picker and camera intents; onActivityResult switches on them
     * together with the cropper's own code.
     */
    public static final int PICK_IMAGE_FROM_GALLERY_CODE = 991;
    public static final int PICK_IMAGE_FROM_CAMERA_CODE = 992;

    /**
     * Request code for the camera permission
     */
    private static final int PERMISSION_REQUEST_CAMERA = 2;

    /**
     * Handed to the adapter by reference, so the adapter and showFullScreenGallery both read the
     * same list.
     */
    ArrayList<GalleryImage> pictures = new ArrayList<>();
    @BindView(R.id.recycler_view_gallery)
    RecyclerView recyclerViewGallery;
    GalleryRecyclerViewAdapter rcAdapter;

    @Inject
    ProfileGalleryPresenter profileGalleryPresenter;

    private Unbinder unbinder;

    @BindView(R.id.addIcon)
    ImageView addIcon;

    @BindView(R.id.toolbar)
    Toolbar toolbar;

    // whether selection mode is on, i.e. pictures can be selected for deletion
    private boolean selectionEnabled = false;

    @Override
    public boolean isSelectionEnabled() {
        return selectionEnabled;
    }

    @Override
    public void setSelectionEnabled(boolean selectionEnabled) {
        this.selectionEnabled = selectionEnabled;
        if (selectionEnabled) profileGalleryPresenter.showSelectionLayout();
    }

    /**
     * Count of selected pictures shown as the toolbar title; showSelectionLayout adds one for the
     * long-pressed picture and updatePicturesSelected adds or subtracts one per tap.
     */
    private int picturesSelected = 0;

    /**
     * Set in pickImageFromCamera and read when the camera result arrives, because the camera
     * writes to this file and its result intent is not used to find the image.
     */
    private Uri photoCameraUri = null;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.layout_profile_gallery);

        // Injection has to run before initUI, which calls the presenter to load pictures.
        initDI();
        initUI();
        // Sets OK as the result up front, so the caller gets RESULT_OK however this screen is
        // closed.
        setResult(RESULT_OK, new Intent());
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        Log.i("ResultCode", "" + requestCode);

        switch (requestCode) {
            case CropImage.CROP_IMAGE_ACTIVITY_REQUEST_CODE:
                CropImage.ActivityResult result = CropImage.getActivityResult(data);
                if (resultCode == RESULT_OK) {
                    // compress the cropped image, then cache and upload it
                    compressProfilePicture(result.getUri());
                } else if (resultCode == CropImage.CROP_IMAGE_ACTIVITY_RESULT_ERROR_CODE) {
                    Exception error = result.getError();
                    Timber.e(error.toString());
                }
                break;
            case PICK_IMAGE_FROM_GALLERY_CODE:
                if (resultCode == RESULT_OK) {
                    // Library picks go straight into the cropper with a fixed 1:1 rectangle; the
                    // crop result comes back under CropImage.CROP_IMAGE_ACTIVITY_REQUEST_CODE.
                    CropImage.activity(data.getData())
                            .setFixAspectRatio(true)
                            .setAspectRatio(1, 1)
                            .setCropShape(CropImageView.CropShape.RECTANGLE)
                            .setGuidelines(CropImageView.Guidelines.ON)
                            .start(this);
                }
                break;
            case PICK_IMAGE_FROM_CAMERA_CODE:
                if (resultCode == RESULT_OK) {
                    // Without a stored file uri there is nothing to crop, so the camera result is
                    // dropped.
                    if (photoCameraUri != null) {
                        CropImage.activity(photoCameraUri)
                                .setFixAspectRatio(true)
                                .setAspectRatio(1, 1)
                                .setCropShape(CropImageView.CropShape.RECTANGLE)
                                .setGuidelines(CropImageView.Guidelines.ON)
                                .start(this);
                    }
                }
                break;
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions,
                                           @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // The request code is not checked; this activity only requests the camera permission, and
        // a grant goes straight to pickImageFromCamera.
        if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            pickImageFromCamera();
        }
    }

    @Override
    public void initUI() {
        // Views must be bound before the toolbar and recycler view below are touched.
        unbinder = ButterKnife.bind(this);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        initRecyclerView();
        profileGalleryPresenter.loadAllPicturesFromRealm();
        addIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                profileGalleryPresenter.choseImage(isSelectionEnabled());
            }
        });
    }

    @Override
    public void compressProfilePicture(Uri uri) {

        // The first decode reads only the image size, so inSampleSize can be chosen for a 720 by
        // 1080 target before the real bitmap is loaded from the uri's file path.
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(uri.getPath(), options);
        options.inSampleSize = ImageUtils.calculateInSampleSize(options, 720, 1080);
        options.inJustDecodeBounds = false;

        Bitmap image = BitmapFactory.decodeFile(uri.getPath(), options);

        // Despite the name, this is the bitmap's allocation size divided by 1024, roughly
        // kilobytes.
        int bytesPerPixel = BitmapCompat.getAllocationByteCount(image) / 1024;
        Timber.d("Initial Picture Size " + bytesPerPixel);

        byte[] byteArray = null;

        int quality = 50;
        // Starts above the 600 KB limit so the loop always runs at least once. For example, 800 KB
        // at quality 50 sets quality to 25 and runs again; after the quality 1 pass, quality
        // becomes 0 and the loop stops whatever the size.
        int picSize = 701;

        // Quality halves each pass (50, 25, 12, 6, 3, 1) until the JPEG is at most 600 KB or
        // quality runs out.
        while (picSize > 600 && quality > 0) {
            ByteArrayOutputStream stream = new ByteArrayOutputStream();
            image.compress(Bitmap.CompressFormat.JPEG, quality, stream);
            byteArray = stream.toByteArray();

            picSize = byteArray.length / 1024;
            quality /= 2;
        }

        // Passes on the bytes from the last pass.
        storeProfilePictureInRealm(byteArray);
        Timber.d("Picture size " + picSize + " KB");
    }

    @Override
    public void storeProfilePictureInRealm(byte[] picture) {
        // get the bitmap of the picture
        Bitmap storeImage = BitmapFactory.decodeByteArray(picture, 0, picture.length);

        // get the external cache directory of the android
        File externalCache = getExternalCacheDir();

        // timestamp to create a new file in the cache directory
        String timeStamp = new SimpleDateFormat("yyyyMMdd_HHmmss").format(new Date());

        // create new file name
        String imageFileName = "JPG_" + timeStamp + "_";

        // The file name carries the time to the second, with a JPG_ prefix and a .jpg extension,
        // inside the external cache directory.
        File localStoreImage = new File(externalCache.getPath(), imageFileName + ".jpg");

        try {

            FileOutputStream stream = new FileOutputStream(localStoreImage);
            try {
                // The bytes are decoded back to a bitmap and saved at quality 100 in the cache
                // file, while the compressed bytes themselves go to the upload.
                storeImage.compress(Bitmap.CompressFormat.JPEG, 100, stream);

                /* 100 to keep full quality of the image */

                stream.flush();
            } finally {
                stream.close();
            }

            // Upload happens only after the cache file has been written and closed. Any exception
            // before this logs, tells the user and skips the upload.
            profileGalleryPresenter.uploadPicture(picture, Uri.fromFile(localStoreImage).toString());

        } catch (Exception e) {
            Timber.e(e.toString());
            showToastError("Could not save the photo");
        }
    }

    @Override
    public void initDI() {
        DaggerProfileGalleryComponent.builder()
                .profileGalleryModule(new ProfileGalleryModule(this))
                .build().inject(this);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home)
            finish();

        return super.onOptionsItemSelected(item);
    }

    @Override
    public void initRecyclerView() {
        // Three columns with 5 dp spacing, converted to pixels for the decoration.
        recyclerViewGallery.setHasFixedSize(true);
        int numberOfColumns = 3;
        int verticalItem = GridLayoutManager.VERTICAL;
        boolean reverseLayout = false;

        GridLayoutManager gridLayoutManager = new GridLayoutManager(getApplicationContext(),
                numberOfColumns, verticalItem, reverseLayout);

        recyclerViewGallery.addItemDecoration(new SpacingDecoration((int)
                ImageUtils.dpToPx(getApplicationContext(), 5), numberOfColumns));
        // With no item animator, notifyItemChanged redraws a toggled picture at once instead of
        // animating the change.
        recyclerViewGallery.setItemAnimator(null);

        recyclerViewGallery.setLayoutManager(gridLayoutManager);

        rcAdapter = new GalleryRecyclerViewAdapter(this, pictures);
        recyclerViewGallery.setAdapter(rcAdapter);
    }

    @Override
    public void showFullScreenGallery(int position) {
        ArrayList<String> picturePaths = new ArrayList<>();

        // Each picture adds its uri, or its url if it has no uri. Pictures with neither are
        // skipped, so the adapter position matches the viewer index only when every earlier
        // picture has one of them.
        for (GalleryImage image : pictures) {
            if (image.getUri() != null && !image.getUri().isEmpty())
                picturePaths.add(image.getUri());
            else if (image.getUrl() != null && !image.getUrl().isEmpty())
                picturePaths.add(image.getUrl());
        }

        ZGallery.with(this, picturePaths)
                .setSelectedImgPosition(position)
                .setToolbarTitleColor(ZColor.WHITE)
                .setGalleryBackgroundColor(ZColor.BLACK)
                .setToolbarColorResId(R.color.black)
                .setTitle("")
                .show();
    }

    @Override
    public void deleteSelectedImages() {
        // The presenter deletes the pictures; this view removes them from the grid only when
        // hideSelectedImagesFromAdapter is called.
        profileGalleryPresenter.deleteSelectedImages(pictures);
        pushAnalytics("profileGalleryImageDeleted");
    }

    @Override
    public void hideSelectedImagesFromAdapter() {
        // The counter is reset before the adapter drops the selected items and selection mode
        // ends.
        picturesSelected = 0;
        rcAdapter.deleteSelectedImages();
        hideSelectionLayout();
    }


    /**
     * Permission check and request method defined for Camera
     */
    @Override
    public void checkCameraPermission() {
        int camera = ContextCompat.checkSelfPermission(this, Manifest.permission.CAMERA);
        // Below API 23 the permission cannot be requested at runtime, so nothing happens there; on
        // 23 and above the answer arrives in onRequestPermissionsResult.
        if (camera != PackageManager.PERMISSION_GRANTED) {
            if (Build.VERSION.SDK_INT >= 23) {
                requestPermissions(new String[]{Manifest.permission.CAMERA}, PERMISSION_REQUEST_CAMERA);
            }
        } else {
            profileGalleryPresenter.pickImageFromCamera();
        }
    }

    @Override
    public void pickImageFromCamera() {
        pushAnalytics("profileGalleryImageFromCamera");
        Intent takePictureIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);

        // Only goes ahead when some app can handle the capture intent.
        if (takePictureIntent.resolveActivity(getPackageManager()) != null) {

            File photoFile = null;

            try {
                photoFile = FileUtils.createImageFile(this);
            } catch (Exception ex) {
                Timber.e(ex.toString());
                showToastError("Could not create the photo file");
            }

            if (photoFile != null) {
                // The authority string must match a FileProvider declared for this app, or
                // getUriForFile throws.
                photoCameraUri = FileProvider.getUriForFile(this,
                        "co.galvozo.buckleup.fileprovider", photoFile);

                // The camera writes the full image to this uri, which onActivityResult later reads
                // from photoCameraUri.
                takePictureIntent.putExtra(MediaStore.EXTRA_OUTPUT, photoCameraUri);
                startActivityForResult(takePictureIntent, PICK_IMAGE_FROM_CAMERA_CODE);
            }
        }
    }

    @Override
    public void showToastError(String message) {
        Toast.makeText(this, message, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void pickImageFromLibrary() {
        pushAnalytics("profileGalleryImageFromLibrary");
        Intent pickImageFromGallery = new Intent(Intent.ACTION_PICK,
                MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
        startActivityForResult(pickImageFromGallery, PICK_IMAGE_FROM_GALLERY_CODE);
    }

    @Override
    public void addProfileImageFromDB(byte[] picture, String url, String uri, boolean isProfilePicture, int position) {

        Timber.d("addProfileImageFromDB called");
        // Wraps the stored fields in a GalleryImage and appends it through the adapter.
        rcAdapter.addPicture(new GalleryImage(picture, url, uri, isProfilePicture), position);
    }

    @Override
    public File getExternalCacheDirPresenter() {
        return getExternalCacheDir();
    }

    @Override
    public void showImagePickerDialog() {
        final CharSequence[] items = {"Take Photo", "Choose from Library", "Cancel"};
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle("Select Profile Photo");
        builder.setItems(items, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialogInterface, int i) {
                // Choices are matched by their text, so renaming an item means changing it here
                // too; Cancel matches neither branch and just closes the dialog.
                if (items[i].equals("Take Photo")) {
                    // Take a picture event closure
                    checkCameraPermission();

                } else if (items[i].equals("Choose from Library")) {
                    // Choose from library event closure
                    pickImageFromLibrary();

                }
            }
        });

        builder.show();
    }

    @Override
    public void showSelectionLayout() {
        // Swaps the add icon for a trash icon, and counts the long-pressed picture as the first
        // selection.
        addIcon.setImageDrawable(getResources().getDrawable(R.drawable.icon_trash_white));
        picturesSelected += 1;
        toolbar.setTitle("" + picturesSelected);
    }

    @Override
    public void hideSelectionLayout() {
        setSelectionEnabled(false);
        addIcon.setImageDrawable(ContextCompat.getDrawable(this, R.drawable.icon_add_white));
        toolbar.setTitle("Profile Gallery");
    }

    @Override
    public void updatePicturesSelected(boolean isSelected) {
        // For example, selecting two pictures and then deselecting both goes 1, 2, 1, 0, and at 0
        // the presenter is asked to hide the selection layout instead of showing the count.
        if (isSelected) picturesSelected += 1;
        else picturesSelected -= 1;

        if (picturesSelected == 0) profileGalleryPresenter.hideSelectionLayout();
        else toolbar.setTitle("" + picturesSelected);
    }

    @Override
    public void pushAnalytics(String eventName) {
        Timber.d("BuckleUp Analytics");
        FirebaseAnalytics firebaseAnalytics = FirebaseAnalytics.getInstance(this);
        // Logs the event by name with no parameters.
        firebaseAnalytics.logEvent(eventName, null);
    }

    @Override
    public void showPictureLimitToast() {
        Toast.makeText(this, "Picture limit has been reached", Toast.LENGTH_SHORT).show();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Views are unbound first, then the presenter gets its chance to clean up.
        unbinder.unbind();
        profileGalleryPresenter.onDestroy();
    }
}
