/*
 * Resolves an Android Uri to a file-system path string and decodes image files at reduced size.
 * getFilePath chooses a branch by document status, authority and scheme, then builds the path from
 * the document id or Uri or queries the content resolver through getDataColumn.
 * decodeSampledBitmap reads the image bounds first, then decodes again with a power-of-two sample
 * size chosen from them.
 */
package unnamed;

import android.content.ContentUris;
import android.content.Context;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Environment;
import android.provider.DocumentsContract;
import android.provider.MediaStore;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;

public class FilePathResolver {

    static {
        StringDecoder.decode("");
    }
   
    /**
     * Returns null when no branch matches or the lookup finds nothing.
     */
    public static String getFilePath(Context context, Uri uri) {
        String filePath = null;
        if (DocumentsContract.isDocumentUri(context, uri)) {
        	// 如果是document类型的 uri, 则通过document id来进行处理
        	if(StringDecoder.decode("").equals(uri.getAuthority())) {
        		String docId = DocumentsContract.getDocumentId(uri);
        		// The id splits on a decoded separator into a type and a remainder, and the
        		// remainder is read only once the type matches.
        		String[] split = docId.split(StringDecoder.decode(""));
        		final String type = split[0];
        		
        		if(StringDecoder.decode("").equalsIgnoreCase(type)) {
        			// The path is the external storage directory, then a decoded separator, then
        			// the remainder.
        			filePath = Environment.getExternalStorageDirectory() + 
        				StringDecoder.decode("") + split[1];
        		}
        	} else if(StringDecoder.decode("").equals(uri.getAuthority())) {
        		String id = DocumentsContract.getDocumentId(uri);
                // The whole document id is read as a number, so a non-numeric id throws
                // NumberFormatException.
                final Uri contentUri = ContentUris.withAppendedId(
                		Uri.parse(StringDecoder.decode("")), Long.valueOf(id));
                filePath = getDataColumn(context, contentUri, null, null);
        	} else if(StringDecoder.decode("").equals(uri.getAuthority())) {
        		String docId = DocumentsContract.getDocumentId(uri);
                String[] split = docId.split(StringDecoder.decode(""));
                String type = split[0];
                
                Uri contentUri = null;
                // The type picks the image, video or audio table, and any other type leaves
                // contentUri null.
                if (StringDecoder.decode("").equals(type)) {
                	contentUri = MediaStore.Images.Media.EXTERNAL_CONTENT_URI;
                } else if (StringDecoder.decode("").equals(type)) {
                	contentUri = MediaStore.Video.Media.EXTERNAL_CONTENT_URI;
                } else if (StringDecoder.decode("").equals(type)) {
                	contentUri = MediaStore.Audio.Media.EXTERNAL_CONTENT_URI;
                }

                StringDecoder.decode("");
                String selection = StringDecoder.decode("");
                // The remainder is the sole selection argument.
                String[] selectionArgs = new String[] {
                		split[1]
                };
                filePath = getDataColumn(context, contentUri, selection, selectionArgs);
        	}
        	
        } else if(StringDecoder.decode("").equalsIgnoreCase(uri.getScheme())) {
            // Under one authority the last path segment is the path, and other content Uris go
            // through a query.
            if(StringDecoder.decode("").equals(uri.getAuthority())) {
            	filePath = uri.getLastPathSegment();
            } else{
            	filePath = getDataColumn(context, uri, null, null);
            }
            
        } else if(StringDecoder.decode("").equalsIgnoreCase(uri.getScheme())) {
        	filePath = uri.getPath();
        }
        return filePath;
    }

    /**
     * Reads one column from the first row only, and finally closes the cursor even when the column
     * lookup throws.
     */
    public static String getDataColumn(Context context, Uri uri,
    		String selection, String[] selectionArgs) {
        StringDecoder.decode("");
        String[] projection = {
        		StringDecoder.decode("")
        };
        Cursor cursor = null;

        try {
            cursor = context.getContentResolver().query(
            		uri, projection, selection, selectionArgs, null);
            // A null cursor or an empty result falls through to null.
            if(cursor != null && cursor.moveToFirst()) {
                int index = cursor.getColumnIndexOrThrow(StringDecoder.decode(""));
                return cursor.getString(index);
            }
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
        return null;
    }
    
    public static Bitmap decodeSampledBitmap(String filePath, int reqWidth, int reqHeight) {
        Bitmap bitmap = null;
        try {
        	File file = new File(filePath);
        	
            BitmapFactory.Options options = new BitmapFactory.Options();
            // This bounds-only pass fills outWidth and outHeight without decoding pixels.
            options.inJustDecodeBounds = true;
            BitmapFactory.decodeStream(new FileInputStream(file), null, options);
            int inSampleSize =1;
            int orignalWidth = options.outWidth;
            int orignalHeight = options.outHeight;
        	int width = orignalWidth;
        	int height = orignalHeight;
            // Doubles while both halved dimensions still reach the request. For 4000x3000 asking
            // 1000x1000 it stops at 2, because 3000/2/2 = 750 is below 1000, which gives a
            // 2000x1500 bitmap.
            while(width / inSampleSize / 2 >= reqWidth && height / inSampleSize / 2 >= reqHeight) {
            	inSampleSize *= 2;
            }
            
            // Fresh options leave inJustDecodeBounds off, so this pass decodes pixels.
            options = new BitmapFactory.Options();
            options.inSampleSize = inSampleSize;
            bitmap = BitmapFactory.decodeStream(new FileInputStream(file), null, options);
        } catch(FileNotFoundException e) {
        	e.printStackTrace();
        }
        return bitmap;
    }
    
}
