/*
 * Captures a finger-drawn signature, saves it as a small PNG file, then forwards the values this
 * screen was started with to the next screen. onCreate builds the whole layout in code around a
 * MyView. MyView turns touches into a Path and, when the finger lifts, paints that path into an
 * offscreen bitmap through the activity's shared mCanvas and mPaint. Confirm copies that bitmap
 * onto white, scales it and hands it to saveAsPng, which writes the file and swaps Confirm and
 * Clear for Next. Clear reopens this screen and Next opens End_Activity, each copying the same ten
 * string extras from the incoming intent.
 */
package com.example.kanagu.myapplication;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.Toast;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

public class Signature extends Activity  implements View.OnClickListener {

    /**
     * Folder that saveAsPng prepares before writing; it is also the prefix of signatureImagePath.
     */
    public static final String DIRECTORY = "/sdcard";
    /**
     * Width and height of the drawing view, written on every size change of MyView.
     */
    public int Wid,Ht;
    private MyView signature;
    private Button clearButton,saveButton,Next_Screen_Btn;
    public Bitmap b;
    /**
     * Built once from DIRECTORY when the class loads; saveAsPng always writes to this single path,
     * so each save overwrites the previous signature.
     */
    public static String signatureImagePath= DIRECTORY+"/signature.png";
    /**
     * One paint shared by the activity and MyView, used both for the stroke being drawn on screen
     * and for strokes committed to the bitmap, so colorChanged affects both.
     */
    public Paint   mPaint;
    /**
     * Canvas over MyView's bitmap, replaced on each size change; touch_up draws into it, so a
     * finger lift relies on onSizeChanged having run first.
     */
    public Canvas mCanvas;
    public int h,w;
    public View view;
    public Bitmap mBitmap;

    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);


        mPaint = new Paint();
        mPaint.setAntiAlias(true);
        mPaint.setDither(true);
        mPaint.setColor(0xFF003F87);
        mPaint.setStyle(Paint.Style.STROKE);
        mPaint.setStrokeJoin(Paint.Join.ROUND);
        mPaint.setStrokeCap(Paint.Cap.ROUND);
        mPaint.setStrokeWidth(3);

        signature = new MyView(this);

        RelativeLayout myLayout = new RelativeLayout(this);
        myLayout.setLayoutParams(new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT));

        myLayout.setBackgroundColor(Color.WHITE);
        saveButton = new Button(this);
        saveButton.setText("Confirm");

        Drawable btnSignatureSave = getResources().getDrawable(R.drawable.rounded_corner);
        saveButton.setBackground(btnSignatureSave);
        // Until MyView first draws, Confirm calls this activity's empty onClick and a tap does
        // nothing; onDraw then installs the real save listener.
        saveButton.setOnClickListener(this);

        Next_Screen_Btn = new Button(this);
        Next_Screen_Btn.setText("Next");
        Drawable btnSignatureNext = getResources().getDrawable(R.drawable.rounded_corner);
        Next_Screen_Btn.setBackground(btnSignatureNext);

        clearButton = new Button(this);
        Drawable btnSignatureClear = getResources().getDrawable(R.drawable.rounded_corner);
        clearButton.setBackground(btnSignatureClear);
        clearButton.setText("Clear");
        // This listener is replaced further down by the one that restarts the screen.
        clearButton.setOnClickListener(this);



        // Views are added before their layout params are set; the later bringToFront calls keep
        // the three buttons above the full-screen drawing view.
        myLayout.addView(signature);
        myLayout.addView(saveButton);
        myLayout.addView(clearButton);
        myLayout.addView(Next_Screen_Btn);


        // Next spans the full width at the bottom, covering Confirm on the left and Clear on the
        // right, so it stays invisible until a save hides those two.
        RelativeLayout.LayoutParams relNextButton = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
        relNextButton.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
        Next_Screen_Btn.setLayoutParams(relNextButton);

        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
        params.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
        params.addRule(RelativeLayout.ALIGN_PARENT_LEFT);
        saveButton.setLayoutParams(params);

        RelativeLayout.LayoutParams relClearButtonParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
        relClearButtonParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
        relClearButtonParams.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
        clearButton.setLayoutParams(relClearButtonParams);

        saveButton.bringToFront();
        clearButton.bringToFront();
        Next_Screen_Btn.setVisibility(View.INVISIBLE);
        Next_Screen_Btn.bringToFront();
        setContentView(myLayout);

        clearButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Starts a fresh copy of this screen with a new blank canvas, passing on the ten
                // extras; this instance is not finished and stays on the back stack.
                Intent i = new Intent(Signature.this,Signature.class);
                i.putExtra("Txt_Amount",getIntent().getExtras().getString("Txt_Amount"));
                i.putExtra("Txt_Insti_number",getIntent().getExtras().getString("Txt_Insti_number"));
                i.putExtra("Bankname_spinner_str",getIntent().getExtras().getString("Bankname_spinner_str"));
                i.putExtra("paymentMode_spinner_str", getIntent().getExtras().getString("paymentMode_spinner_str"));
                i.putExtra("txt_customername", getIntent().getExtras().getString("txt_customername"));
                i.putExtra("txt_area", getIntent().getExtras().getString("txt_area"));
                i.putExtra("txt_district", getIntent().getExtras().getString("txt_district"));
                i.putExtra("txt_mobile", getIntent().getExtras().getString("txt_mobile"));
                i.putExtra("txt_email", getIntent().getExtras().getString("txt_email"));
                i.putExtra("UserID",getIntent().getExtras().getString("UserID"));

                startActivity(i);
            }
        });

        Next_Screen_Btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Forwards the same ten extras unchanged to End_Activity; the image path is not
                // put in the intent.
                Intent i = new Intent(Signature.this,End_Activity.class);
                i.putExtra("Txt_Amount",getIntent().getExtras().getString("Txt_Amount"));
                i.putExtra("Txt_Insti_number",getIntent().getExtras().getString("Txt_Insti_number"));
                i.putExtra("Bankname_spinner_str",getIntent().getExtras().getString("Bankname_spinner_str"));
                i.putExtra("paymentMode_spinner_str", getIntent().getExtras().getString("paymentMode_spinner_str"));
                i.putExtra("txt_customername", getIntent().getExtras().getString("txt_customername"));
                i.putExtra("txt_area", getIntent().getExtras().getString("txt_area"));
                i.putExtra("txt_district", getIntent().getExtras().getString("txt_district"));
                i.putExtra("txt_mobile", getIntent().getExtras().getString("txt_mobile"));
                i.putExtra("txt_email", getIntent().getExtras().getString("txt_email"));
                i.putExtra("UserID",getIntent().getExtras().getString("UserID"));

                startActivity(i);
            }
        });
    }

    /**
     * Drawing surface: the stroke in progress lives in mPath and finished strokes live in mBitmap.
     */
    public class MyView extends View implements View.OnClickListener {
        /**
         * Shadows the activity's mBitmap; this one is the bitmap that holds the strokes.
         */
        private Bitmap mBitmap;

        public int height;
        public int width;

        public MyView(Context c) {
            super(c);
        }

        @Override
        protected void onSizeChanged(int w, int h, int oldw, int oldh) {
            super.onSizeChanged(w, h, oldw, oldh);
            Wid = w;
            Ht = h;
            // A new transparent bitmap is made on each resize, so strokes drawn before a size
            // change are dropped.
            mBitmap = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
            mCanvas = new Canvas(mBitmap);
        }
        private Path mPath = new Path();
        private Paint mBitmapPaint = new Paint(Paint.DITHER_FLAG);

        @Override
        protected void onDraw(Canvas canvas) {
            try {


                // White goes first, then the live stroke, then the committed strokes; the bitmap
                // is transparent where nothing was drawn, so the live stroke shows through.
                canvas.drawColor(Color.WHITE);
                canvas.drawPath(mPath, mPaint);
                canvas.drawBitmap(mBitmap, 0, 0, null);

                // Because it is set here, the Confirm listener exists only after the view has
                // drawn once, and every redraw replaces it with an equal one.
                saveButton.setOnClickListener(new OnClickListener() {
                    public void onClick(View view) {
                        try {
                            // A same-size copy is filled white first, so transparent areas of the
                            // strokes bitmap become white in the PNG.
                            Bitmap returnedBitmap = Bitmap.createBitmap(mBitmap.getWidth(), mBitmap.getHeight(), mBitmap.getConfig());
                            Canvas canvas = new Canvas(returnedBitmap);
                            canvas.drawColor(Color.WHITE);
                            canvas.drawBitmap(mBitmap, 0, 0, null);

                            // Scaled to 800/4 by 600/4, that is 200x150 pixels, with filtering,
                            // whatever the view's aspect ratio.
                            returnedBitmap = Bitmap.createScaledBitmap(returnedBitmap, (800 / 4), (600 / 4), true);

                            saveAsPng(returnedBitmap);
                        } catch (IOException e) {
                            Toast.makeText(getApplicationContext(), e.getMessage(), Toast.LENGTH_LONG).show();
                            e.printStackTrace();
                        }
                    }


                });

            }catch (Exception e){
                Toast.makeText(getApplicationContext(), e.getMessage(), Toast.LENGTH_LONG).show();
                e.printStackTrace();
            }
        }

        /**
         * Minimum move in pixels on either axis before a segment is added; smaller jitters are
         * skipped.
         */
        private static final float TOUCH_TOLERANCE = 4;
        private float mX, mY;

        /**
         * Starts a stroke: any uncommitted path is discarded and the touch point becomes the last
         * point.
         */
        private void touch_start(float x, float y) {
            mPath.reset();
            mPath.moveTo(x, y);
            mX = x;
            mY = y;
            System.out.println("---- "+mX);
        }
        private void touch_move(float x, float y) {
            float dx = Math.abs(x - mX);
            float dy = Math.abs(y - mY);
            if (dx >= TOUCH_TOLERANCE || dy >= TOUCH_TOLERANCE) {
                // Curves to the midpoint of the last and new points, with the last point as
                // control. Example: last (10,10), new (16,10): dx is 6, at least 4, so the curve
                // ends at (13,10) and (16,10) becomes the last point; a move to (12,10) gives dx 2
                // and is ignored.
                mPath.quadTo(mX, mY, (x + mX)/2, (y + mY)/2);
                mX = x;
                mY = y;
            }
        }
        private void touch_up() {
            // Closes the gap between the end of the last curve, a midpoint, and the last accepted
            // point.
            mPath.lineTo(mX, mY);
            // commit the path to our offscreen
            mCanvas.drawPath(mPath, mPaint);
            // kill this so we don't double draw
            mPath.reset();
        }

        @Override
        public boolean onTouchEvent(MotionEvent event) {
            float x = event.getX();
            float y = event.getY();

            // Other actions such as ACTION_CANCEL are ignored, so a cancelled stroke stays in
            // mPath uncommitted until the next ACTION_DOWN resets it.
            switch (event.getAction()) {
                case MotionEvent.ACTION_DOWN:
                    touch_start(x, y);
                    invalidate();
                    break;
                case MotionEvent.ACTION_MOVE:
                    touch_move(x, y);
                    invalidate();
                    break;
                case MotionEvent.ACTION_UP:
                    touch_up();
                    invalidate();
                    break;
            }
            // Returning true for every event keeps the MOVE and UP events of the gesture coming to
            // this view.
            return true;
        }

        @Override
        public void onClick(View view) {

        }
    }

    public void colorChanged(int color) {
        mPaint.setColor(color);
    }


    public void onClick(View v) {

    }

    /**
     * Writes the bitmap as PNG, where the quality value 100 has no effect. A
     * FileNotFoundException is an IOException and reaches the caller's toast. Only after the write
     * do Confirm and Clear hide and Next appear.
     */
    public void saveAsPng(Bitmap b) throws IOException
    {
        // If the folder path exists it is deleted and then created again; File.delete returns
        // false for a non-empty directory, which leaves it in place.
        File file = new File(DIRECTORY);
        Boolean sucess;
        if(file.exists()) {
            sucess = file.delete();
        }
        if (!file.exists()) {
            file.mkdir();
        }

        try{
            // Opening the stream replaces any earlier signature at the same path.
            FileOutputStream fos =  new FileOutputStream(signatureImagePath);
            if (fos != null) {
                b.compress(Bitmap.CompressFormat.PNG, 100, fos);
                Toast.makeText(getApplicationContext(), "Saved to External Memory", Toast.LENGTH_SHORT).show();
                fos.close();
                // The button swap comes after the stream is closed, so Next appears only once the
                // file has been written.
                Next_Screen_Btn.setVisibility(View.VISIBLE);
                saveButton.setVisibility(View.INVISIBLE);
                clearButton.setVisibility(View.INVISIBLE);
            }
        }
        catch(NullPointerException e) {
            // A NullPointerException is only logged, not shown, and the buttons keep their state.
            Log.e("testSaveView","Exception: " + e.toString());
        }

    }

    /**
     * Back does nothing on this screen, so the only ways on are Next or Clear.
     */
    @Override
    public void onBackPressed() {
    }


}
