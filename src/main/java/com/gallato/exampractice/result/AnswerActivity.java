/*
 * Shows the results of the finished quiz stored in QuizStore.history and lets the user share them
 * as one image. onCreate counts the total, correct, wrong and skipped answers into the summary
 * texts and gives the same list to a QuestionAdapter inside the RecyclerView. The share menu item
 * first checks the storage read and write permissions and asks for them if either is missing;
 * otherwise it runs ScreenshotTask. The task draws the summary layout and every list row into one
 * JPEG with a faint launcher-icon mark, writes the file under the app's external files directory
 * and stores its path in savedImagePath. onPostExecute reads that path and opens a share chooser
 * for the image.
 */
package com.gallato.exampractice.result;

import android.Manifest;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Environment;
import android.util.TypedValue;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.core.content.FileProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.base.BaseActivity;
import app.cache.QuizStore;
import app.checks.PermissionChecker;
import app.model3.QuestionAdapter;
import app.requests.PermissionRequester;

import com.gallato.exampractice.R;

import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;

public class AnswerActivity extends BaseActivity {

    /**
     * The summary area that ScreenshotTask draws at the top of the shared image, at its current
     * laid-out width and height.
     */
    public RelativeLayout captureLayout;
    public TextView totalText, wrongText, correctText, skippedText;
    public RecyclerView answerList;

    /**
     * Written at the end of ScreenshotTask.doInBackground and read by onPostExecute to locate the
     * JPEG; it holds nothing until a capture has run.
     */
    public String savedImagePath;

    /**
     * A dialog that cannot be cancelled, using the loading layout; onCreate dismisses it once the
     * counts and the list are set up.
     */
    public Dialog loadingDialog;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_answer);

        setSupportActionBar((Toolbar) findViewById(R.id.toolbar));
        getSupportActionBar().setDisplayShowCustomEnabled(false);

        getSupportActionBar().setTitle("ANSWERS");
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        captureLayout = findViewById(R.id.capture_layout);
        totalText = findViewById(R.id.total_text);
        wrongText = findViewById(R.id.wrong_text);
        correctText = findViewById(R.id.correct_text);
        skippedText = findViewById(R.id.skipped_text);
        answerList = findViewById(R.id.answer_list);

        loadingDialog = new Dialog(this);
        loadingDialog.setContentView(R.layout.loading_layout);
        loadingDialog.setCancelable(false);
        loadingDialog.getWindow().setLayout(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
        TextView loadingText = loadingDialog.findViewById(R.id.loading_text);
        loadingText.setText("Loading...");

        int incorrect = 0;
        int correct = 0;
        int skipped = 0;

        // -1 marks a question that was not answered
        for (int i = 0; i < QuizStore.history.size(); i++) {
            if (QuizStore.history.get(i).selectedOption == -1) skipped++;
            else if (QuizStore.history.get(i).selectedOption == QuizStore.history.get(i).answer) correct++;
            else incorrect++;
        }

        // For example, a history of 10 entries with 2 at -1, 6 matching their answer and 2 others
        // shows total 10, wrong 2, correct 6 and skipped 2.
        totalText.setText(String.valueOf(QuizStore.history.size()));
        wrongText.setText(String.valueOf(incorrect));
        correctText.setText(String.valueOf(correct));
        skippedText.setText(String.valueOf(skipped));

        LinearLayoutManager mLayoutManager = new LinearLayoutManager(1);
        mLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        answerList.setLayoutManager(mLayoutManager);
        // The adapter gets a reference to QuizStore.history itself, so the rows come from the same
        // list that was counted above.
        QuestionAdapter noist = new QuestionAdapter();
        noist.questions = QuizStore.history;
        answerList.setAdapter(noist);

        loadingDialog.dismiss();
    }

    @Override
    public final boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.menu_answers_screenshot, menu);
        return true;
    }

    @Override
    public final boolean onOptionsItemSelected(MenuItem item){
        int id = item.getItemId();
        // Stays true for every item other than the share item, because only that branch reads the
        // permission results.
        boolean isPermissionsGranted = true;
        Context context = getApplicationContext();

        if(id == R.id.share_screenshot){
            int read = PermissionChecker.checkSelfPermission(context, Manifest.permission.READ_EXTERNAL_STORAGE);
            int write = PermissionChecker.checkSelfPermission(context, Manifest.permission.WRITE_EXTERNAL_STORAGE);
            isPermissionsGranted = (read == PackageManager.PERMISSION_GRANTED && write == PackageManager.PERMISSION_GRANTED);
                // If either permission is missing, both are requested with code 123 and nothing is
                // captured on this tap.
                if (!isPermissionsGranted) {
                    // Permission is not granted
                    PermissionRequester.requestPermissions(this,
                            new String[]{Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE},
                            123);
                }

                else {
                    // The capture draws live views and binds adapter rows, so the task runs on
                    // this, the main thread.
                    new ScreenshotTask().executeOnExecutor(Runnable::run);
                }
            // The share item is reported as handled whether or not a capture ran.
            return true;
        }
        // The home button closes the screen and then still falls through to the superclass
        // handler.
        if(id == android.R.id.home){
            finish();
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * Runs its steps in the order AsyncTask calls them. doInBackground builds and saves the image
     * and sets savedImagePath, and onPostExecute shares that file. The returned Bitmap is always
     * null, so onPostExecute goes only by the saved path.
     */
    public final class ScreenshotTask extends AsyncTask<String, Void, Bitmap> {


        @Override
        public final void onPreExecute() {
        }

        @Override
        public final Bitmap doInBackground(String... strings) {

            // The bitmap has captureLayout's current size, so the layout must already have been
            // measured and laid out before a capture.
            Bitmap backgroundBitmap = Bitmap.createBitmap(captureLayout.getWidth(), captureLayout.getHeight(), Bitmap.Config.ARGB_8888);
            Canvas canvas = new Canvas(backgroundBitmap);
            captureLayout.draw(canvas);

            // Render every adapter row into one tall bitmap, reusing a single view holder
            Bitmap adapterBitmap;
            RecyclerView mAdapter = answerList;
            int size = mAdapter.getAdapter().getItemCount();
            int itemsCount = size;
            int totalHeight = 0;
            // Only one holder is made, of view type 0, and it is bound again for each position, so
            // every row is drawn with the layout of that type.
            RecyclerView.ViewHolder holder = mAdapter.getAdapter().createViewHolder(mAdapter, 0);
            // Width is fixed to the list's width and height is left unspecified, so each row
            // reports its full natural height rather than a clipped one.
            int widthSpec = View.MeasureSpec.makeMeasureSpec(mAdapter.getWidth(), View.MeasureSpec.EXACTLY);
            int heightSpec = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
            // The bitmap is as tall as all rows together, so every row is measured first.
            int rowsHeight = 0;
            for (int i = 0; i < itemsCount; i++) {
                mAdapter.getAdapter().bindViewHolder(holder, i);
                holder.itemView.measure(widthSpec, heightSpec);
                rowsHeight += holder.itemView.getMeasuredHeight();
            }
            // Row 0 is bound again because after the measuring loop the holder holds the last row.
            mAdapter.getAdapter().bindViewHolder(holder, 0);
            holder.itemView.measure(widthSpec, heightSpec);
            View view1 = holder.itemView;
            view1.layout(0, 0, view1.getMeasuredWidth(), view1.getMeasuredHeight());
            // The width comes from the list's measured width and the height from the summed row
            // heights; for an empty list rowsHeight stays 0.
            adapterBitmap = Bitmap.createBitmap(mAdapter.getMeasuredWidth(), rowsHeight, Bitmap.Config.ARGB_8888);
            Canvas drawCanvas = new Canvas(adapterBitmap);
            Paint paint1 = new Paint();
            // A white fill sits behind the rows so that transparent parts of a row come out white
            // in the JPEG.
            drawCanvas.drawColor(Color.WHITE);
            int iHeight = 0;
            view1.setDrawingCacheEnabled(true);
            view1.buildDrawingCache();
            drawCanvas.drawBitmap(view1.getDrawingCache(), 0f, iHeight, paint1);
            view1.setDrawingCacheEnabled(false);
            view1.destroyDrawingCache();
            iHeight += view1.getMeasuredHeight();
            // Starts at 1 because row 0 was bound and drawn above. The same holder is rebound,
            // measured and laid out for each position.
            for (int i = 1; i < size; i++) {
                mAdapter.getAdapter().bindViewHolder(holder, i);
                view1.measure(widthSpec, heightSpec);
                view1.layout(0, 0, view1.getMeasuredWidth(), view1.getMeasuredHeight());
                view1.setDrawingCacheEnabled(true);
                view1.buildDrawingCache();
                drawCanvas.drawBitmap(view1.getDrawingCache(), 0f, iHeight, paint1);
                iHeight += view1.getMeasuredHeight();
                view1.setDrawingCacheEnabled(false);
                view1.destroyDrawingCache();
            }

            // The image is the summary, the rows and a 75 px margin. For example, a 1080x400
            // summary and 2600 px of rows give a 3075 px tall image that is 1130 px wide.
            totalHeight = backgroundBitmap.getHeight() + adapterBitmap.getHeight() + 75;
            int rowWidth = backgroundBitmap.getWidth() + 50;
            // Centres the rows under the summary: a 1080 px summary over 1000 px rows gives a 40
            // px left offset, and the summary itself is drawn at x = 0.
            int starting = (backgroundBitmap.getWidth() - adapterBitmap.getWidth())/2;

            Bitmap bmOverlay = Bitmap.createBitmap(rowWidth, totalHeight, Bitmap.Config.ARGB_8888);

            // A 50 px strip filled with the theme's background colour, used as the top band and
            // again after the rows.
            Bitmap topBG = Bitmap.createBitmap(rowWidth, 50, Bitmap.Config.ARGB_8888);
            Canvas topCanvas = new Canvas(topBG);
            TypedValue typedValue1 = new TypedValue();
            getTheme().resolveAttribute(R.attr.colorBackground, typedValue1, true);
            int color1 = typedValue1.data;
            topCanvas.drawColor(color1);

            Canvas canvas1 = new Canvas(bmOverlay);

            TypedValue typedValue = new TypedValue();
            getTheme().resolveAttribute(R.attr.colorBackground, typedValue, true);
            int color = typedValue.data;
            // Fills the whole image with the same theme colour first, so the extra 50 px on the
            // right and any uncovered area match the bands.
            canvas1.drawColor(color);
            canvas1.drawBitmap(topBG, 0f, 0f, null);
            canvas1.drawBitmap(backgroundBitmap, 0f, 50, null);
            canvas1.drawBitmap(adapterBitmap, starting, topBG.getHeight() + backgroundBitmap.getHeight(), null);
            // The second band starts at 50 + summary + rows, which in the 3075 px example is 3050,
            // so only 25 px of it fall inside the image.
            canvas1.drawBitmap(topBG, 0f, topBG.getHeight() + (adapterBitmap.getHeight() + backgroundBitmap.getHeight()), null);

            Drawable drawable = getResources().getDrawable(R.mipmap.ic_launcher);
            Bitmap bitmap;
            if (drawable instanceof BitmapDrawable) {
                BitmapDrawable bitmapDrawable = (BitmapDrawable) drawable;
                bitmap =  bitmapDrawable.getBitmap();
            } else {
                int intrinsicWidth = drawable.getIntrinsicWidth();
                int intrinsicHeight = drawable.getIntrinsicHeight();
                // A drawable that reports no positive intrinsic size is rendered into a 1x1 bitmap
                // instead, so createBitmap always gets positive dimensions.
                bitmap = Bitmap.createBitmap(intrinsicWidth <= 0 ? 1 : intrinsicWidth, intrinsicHeight <= 0 ? 1 : intrinsicHeight,
                        Bitmap.Config.ARGB_8888);
                Canvas canvas2 = new Canvas(bitmap);
                drawable.setBounds(0, 0, canvas2.getWidth(), canvas2.getHeight());
                drawable.draw(canvas2);


            }

            Bitmap bitmapScaled = Bitmap.createScaledBitmap(bitmap, 100, 100, true);

            Paint paint = new Paint();

            // Alpha 70 of 255 makes the icon a faint mark; its top-left corner is placed at the
            // image's centre, for example (565, 1537) in a 1130x3075 image.
            paint.setAlpha(70);
            // get Canvas bitmap object
            Canvas paint_canvas = new Canvas(bmOverlay);
            paint_canvas.drawBitmap(bitmapScaled, bmOverlay.getWidth() / 2,
                    bmOverlay.getHeight() / 2, paint);

            // The folder sits inside the app's own external files directory, and its name starts
            // with a dot; mkdirs also creates any missing parent folders.
            String mPath = getExternalFilesDir(null).getAbsolutePath() + "/" + ".Answer/";
            File directory = new File(mPath);
            if (!directory.exists()) {
                directory.mkdirs();
            }
            // Naming the file by the current time in milliseconds gives each capture a new file;
            // an existing file with the same name is deleted first.
            File file = new File(directory, System.currentTimeMillis() + ".jpg");
            if (file.exists()) {
                file.delete();
            }
            final String savedDestination = file.getAbsolutePath();

            // The JPEG is written at quality 100. A failed write only prints the stack trace, so
            // the path is still stored and the share still goes ahead.
            try (OutputStream outputStream = new FileOutputStream(file)) {
                bmOverlay.compress(Bitmap.CompressFormat.JPEG, 100, outputStream);
                outputStream.flush();
            } catch (Exception e) {
                e.printStackTrace();
            }
            // Sends two media-scanner broadcasts, one for the root of external storage and one for
            // the saved file itself.
            sendBroadcast(new Intent(
                    Intent.ACTION_MEDIA_SCANNER_SCAN_FILE,
                    Uri.parse("file://"
                            + Environment.getExternalStorageDirectory())));
            sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE,
                    Uri.fromFile(new File(file.getAbsolutePath()))));

            // This is read in onPostExecute, which AsyncTask runs on the main thread after this
            // returns.
            savedImagePath = savedDestination;
            return null;
        }

        @Override
        public final void onPostExecute(Bitmap merged) {
            // Share the captured screenshot with another app
            File file = new File(savedImagePath);

            Intent intShare = new Intent(Intent.ACTION_SEND);
            intShare.setType("image/jpeg");
            // The content URI comes from the FileProvider whose authority is the package name
            // followed by ".provider", so a provider must be declared under that authority for
            // this to resolve.
            Uri uri = FileProvider.getPathStrategy(getApplicationContext(), getPackageName() + ".provider").getUriForFile(file);
            intShare.putExtra(Intent.EXTRA_STREAM, uri);
            // The extra text is the store listing address for this package, followed by the
            // platform line separator.
            intShare.putExtra(Intent.EXTRA_TEXT,"https://play.google.com/store/apps/details?id="+getPackageName()+System.getProperty("line.separator"));
            startActivity(Intent.createChooser(intShare, getString(R.string.share_to)));
        }

    }
}
