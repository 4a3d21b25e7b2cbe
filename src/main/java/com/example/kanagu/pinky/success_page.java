/*
 * Final screen after registration: its button opens home_scr, and back needs two presses, the
 * second closing the task's activities and ending the process.
 */
package com.example.kanagu.pinky;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.Toast;

public class success_page extends Activity

{
    /**
     * Set on the first back press and never cleared, so every later press exits.
     */
    Boolean press_Status = false;

    @Override
    protected void onCreate(Bundle savedInstanceState)  // this method links the layout file to this class
    {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_success_page);

        Button Btn_goto_home = (Button) findViewById(R.id.Btn_goto_home);

        Btn_goto_home.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
        Intent i = new Intent(success_page.this, home_scr.class);
                startActivity(i);
    }
    });
    }
    @Override
    public void onBackPressed()
    {

        if (press_Status == false) {
            Toast.makeText(this, "Press once again goto Exit",
                    Toast.LENGTH_SHORT).show();
            press_Status = true;

        } else {
            // Closes this activity and those below it in the task before System.exit ends the
            // process.
            finishAffinity();

            System.exit(0);
        }
    }
}
