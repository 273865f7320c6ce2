/*
 * Static helpers shared by the screens and services. The type code ties them together: TYPE_NAMES,
 * TYPE_ENDINGS and getFileTypes are all indexed by it, so they must keep the same order. Toasts
 * are always shown on the main thread, and JSON goes through one shared Gson. loadFiles walks
 * external storage depth-first in sorted order and collects the files whose ending matches the
 * type.
 */
package common;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Environment;
import android.os.Handler;
import android.os.Looper;
import android.widget.Toast;

import com.dordevan.daquan.bean.ContactInfo;
import com.dordevan.daquan.bean.FileTypeBean;
import com.dordevan.daquan.net.interceptors.ResponseCallback;
import com.dordevan.daquan.utils.GsonHelper;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;
import okhttp3.ResponseBody;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Locale;

/**
 * Shared helpers: toasts, type names, JSON, the config request, image decoding and the storage
 * scan behind the file chooser. Type codes: 0 images, 1 videos, 2 documents, 3 music, 4 apps,
 * 5 contacts.
 */
public class CommonUtils {
    /**
     * Indexed by type code; getTypeName and getFileTypes read it, so its length sets the number of
     * types.
     */
    public static final String[] TYPE_NAMES = {"图片", "视频", "文档", "音乐", "应用", "联系人"};
    /** File endings of types 0 to 3, in type order. */
    public static final List<List<String>> TYPE_ENDINGS = Arrays.asList(
            Arrays.asList("jpg", "jpeg", "png", "gif", "bmp", "webp"),
            Arrays.asList("mp4", "3gp", "mkv", "avi", "mov", "wmv", "flv"),
            Arrays.asList("txt", "pdf", "doc", "docx", "xls", "xlsx", "ppt", "pptx", "wps"),
            Arrays.asList("mp3", "wav", "aac", "flac", "ogg", "m4a", "amr"));

    /** Set once the GroMore SDK has been initialised. */
    public static boolean gmSdkInitialized = false;

    /** Shows a short toast; callers off the main thread are posted to it. */
    public static void showToast(Context context, String message) {
        show(context, message, Toast.LENGTH_SHORT);
    }

    /** A longer toast, which a service can show as well. */
    public static void showTip(Context context, String message) {
        show(context, message, Toast.LENGTH_LONG);
    }

    private static void show(Context context, String message, int duration) {
        Runnable toast = () -> Toast.makeText(context, message, duration).show();
        // A call already on the main thread shows at once instead of waiting for a posted message.
        if (Looper.myLooper() == Looper.getMainLooper()) {
            toast.run();
        } else {
            // Posting to the main looper lets service or worker threads show toasts, which need a
            // looper thread.
            new Handler(Looper.getMainLooper()).post(toast);
        }
    }

    public static String getTypeName(int type) {
        // Codes out of range, such as -1 or 6, give an empty name instead of an exception.
        return type >= 0 && type < TYPE_NAMES.length ? TYPE_NAMES[type] : "";
    }

    public static int dp2px(Context context, float dp) {
        // Adding 0.5 before the int cast rounds to the nearest pixel: 10 dp at density 2.75 is
        // 27.5, plus 0.5 gives 28.
        return (int) (dp * context.getResources().getDisplayMetrics().density + 0.5f);
    }

    /** A new list with one entry per type, in type order, for the caller to fill in. */
    public static ArrayList<FileTypeBean> getFileTypes() {
        ArrayList<FileTypeBean> types = new ArrayList<>();
        for (int type = 0; type < TYPE_NAMES.length; type++) {
            types.add(new FileTypeBean(type, TYPE_NAMES[type]));
        }
        return types;
    }

    public static String toJson(Object object) {
        return GsonHelper.getInstance().getGson().toJson(object);
    }

    public static <T> T fromJson(String json, Class<T> clazz) {
        return GsonHelper.getInstance().getGson().fromJson(json, clazz);
    }

    /**
     * Runs the request on an io thread and parses its body into clazz; the callback gets the
     * result, or the failure, on the main thread.
     */
    public static <T> void request(Observable<ResponseBody> call, final ResponseCallback callback, final Class<T> clazz) {
        // subscribeOn puts the request and the parsing on an io thread, so body.string() never
        // runs on the main thread. Any failure reaches onError with code -1 and the exception's
        // message, and String.valueOf turns a null message into "null". An empty body makes
        // fromJson return null, which RxJava 2 rejects in map, so that also ends in onError.
        call.subscribeOn(Schedulers.io())
                .map(body -> fromJson(body.string(), clazz))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(callback::onSuccess,
                        e -> callback.onError("-1", String.valueOf(e.getMessage()), e.getClass().getSimpleName()));
    }

    public static Bitmap decodeBitmap(Context context, Uri uri, BitmapFactory.Options options) throws IOException {
        // try-with-resources closes the stream even if decoding throws; a null result means the
        // data was not a decodable image, or options asked for bounds only.
        try (InputStream in = context.getContentResolver().openInputStream(uri)) {
            return BitmapFactory.decodeStream(in, null, options);
        }
    }

    /** Every file of the type (0 to 3) on external storage, hidden folders left out. */
    public static ArrayList<File> loadFiles(int type) {
        ArrayList<File> files = new ArrayList<>();
        // Types outside 0 to 3 return the empty list without touching storage.
        if (type >= 0 && type < TYPE_ENDINGS.size()) {
            collectFiles(Environment.getExternalStorageDirectory(), TYPE_ENDINGS.get(type), files);
        }
        return files;
    }

    private static void collectFiles(File dir, List<String> endings, ArrayList<File> out) {
        // listFiles gives null for folders that cannot be read, which quietly ends that branch.
        File[] children = dir.listFiles();
        if (children == null) {
            return;
        }
        // Files sort by path name, so the same storage always yields the same order.
        Arrays.sort(children);
        for (File child : children) {
            // Hidden entries are skipped, so a folder such as .thumbs is never entered.
            if (child.getName().startsWith(".")) {
                continue;
            }
            if (child.isDirectory()) {
                collectFiles(child, endings, out);
            } else {
                String name = child.getName();
                // For a.JPG the ending is jpg. Without a dot, lastIndexOf gives -1 and the whole
                // name is taken, so the contains check below is what rejects a name like noending.
                String ending = name.substring(name.lastIndexOf('.') + 1).toLowerCase(Locale.ROOT);
                if (name.contains(".") && endings.contains(ending)) {
                    out.add(child);
                }
            }
        }
    }

    /**
     * Index of the first contact whose name equals name exactly, or -1; contacts without a name
     * never match, and a null name matches nothing.
     */
    public static int indexOfContact(ArrayList<ContactInfo> contacts, String name) {
        for (int i = 0; i < contacts.size(); i++) {
            if (contacts.get(i).getName() != null && contacts.get(i).getName().equals(name)) {
                return i;
            }
        }
        return -1;
    }

    /** a - b without binary rounding: 100 - 37.5 gives 62.5. */
    public static double subtract(int a, double b) {
        // BigDecimal.valueOf reads a double through its shortest decimal text, so 1 - 0.9 gives
        // 0.1 here, where plain double subtraction gives 0.09999999999999998.
        return BigDecimal.valueOf(a).subtract(BigDecimal.valueOf(b)).doubleValue();
    }
}
