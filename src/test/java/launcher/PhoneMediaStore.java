package launcher;

import android.content.ContentProvider;
import android.content.ContentUris;
import android.content.ContentValues;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.os.ParcelFileDescriptor;
import android.provider.MediaStore;
import static org.robolectric.Shadows.shadowOf;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;
import java.util.ArrayList;
import java.util.List;
import org.robolectric.shadows.ShadowContentResolver;

/** The phone's media store (authority "media"): the pictures the gallery offers and the entries the app inserts for
 *  the camera and the crop screen to write into. Each entry is a file in the phone's storage. */
public class PhoneMediaStore extends ContentProvider {
    private final List<File> files = new ArrayList<>();
    private File dir;

    @Override
    public boolean onCreate() {
        try {
            dir = Files.createTempDirectory("phone-media").toFile();
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
        return true;
    }

    /** Puts a picture into the gallery (as if the user had taken it earlier) and answers its content Uri. */
    public synchronized Uri add(File picture) throws IOException {
        Uri uri = insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, new ContentValues());
        Files.copy(picture.toPath(), file(uri).toPath(), StandardCopyOption.REPLACE_EXISTING);
        return uri;
    }

    private File file(Uri uri) {
        int id = (int) ContentUris.parseId(uri);
        return id >= 1 && id <= files.size() ? files.get(id - 1) : null;
    }

    @Override
    public synchronized Uri insert(Uri uri, ContentValues values) {
        File f = new File(dir, "IMG_" + (files.size() + 1) + ".jpg");
        files.add(f);
        Uri entry = ContentUris.withAppendedId(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, files.size());
        // the entry's streams read and write its file (Robolectric's file descriptors need java.io opened to it)
        ShadowContentResolver resolver = shadowOf(getContext().getContentResolver());
        resolver.registerInputStreamSupplier(entry, () -> stream(() -> new FileInputStream(f)));
        resolver.registerOutputStreamSupplier(entry, () -> stream(() -> new FileOutputStream(f)));
        return entry;
    }

    private static <T> T stream(java.util.concurrent.Callable<T> open) {
        try {
            return open.call();
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    @Override
    public synchronized Cursor query(Uri uri, String[] projection, String selection, String[] args, String sort) {
        String[] columns = {MediaStore.Images.Media._ID, MediaStore.Images.Media.DISPLAY_NAME, MediaStore.Images.Media.DATA,
                MediaStore.Images.Media.SIZE, MediaStore.Images.Media.MIME_TYPE};
        MatrixCursor c = new MatrixCursor(columns);
        File f = file(uri);
        if (f != null) c.addRow(new Object[] {ContentUris.parseId(uri), f.getName(), f.getPath(), f.length(), "image/jpeg"});
        return c;
    }

    @Override
    public ParcelFileDescriptor openFile(Uri uri, String mode) throws FileNotFoundException {
        File f = file(uri);
        if (f == null) throw new FileNotFoundException(uri.toString());
        return ParcelFileDescriptor.open(f, ParcelFileDescriptor.parseMode(mode));
    }

    @Override
    public String getType(Uri uri) {
        return "image/jpeg";
    }

    @Override
    public int delete(Uri uri, String selection, String[] args) {
        return 0;
    }

    @Override
    public int update(Uri uri, ContentValues values, String selection, String[] args) {
        return 0;
    }
}
