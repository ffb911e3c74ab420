/*
 * Shows one program's title and source code from the intent extras and lets the user copy the code
 * with a long press. When a link is supplied, a card opens that link in Browser with type
 * "compiler".
 */
package com.welrobex.gudla.pdfzone;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.CardView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

public class CProgramViewActivity extends AppCompatActivity {
    TextView TVcode, TVhead;
    String title, code, link, access, usertype;
    CardView CVcompile;
    Toolbar toolbar;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_cprogram_view);

        // Missing preference keys give empty strings, so the equals checks below never meet null.
        SharedPreferences sharedPreferences = getSharedPreferences("userinfo", Context.MODE_PRIVATE);
        access = sharedPreferences.getString("access", "");
        usertype = sharedPreferences.getString("usertype", "");

        SharedPreferences settings = getSharedPreferences("app_info", Context.MODE_PRIVATE);
        boolean ifshowads = settings.getBoolean("showads", false);
        if (ifshowads) {
            try {
                if (!access.equals("developer")) {
                    if (usertype.equals("student")) {
                        if (access.equals("granted")) {
                        }
                    }
                }
            } catch (Exception e) {
            }
        }

        TVhead = findViewById(R.id.tvhead);
        TVcode = findViewById(R.id.tvcode);
        toolbar = findViewById(R.id.toolbar);
        // The back arrow goes through onBackPressed, so it behaves like the system back key.
        toolbar.setNavigationIcon(R.drawable.ic_arrow_back_white_24dp);
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
        CVcompile = findViewById(R.id.cvcompile);
        // All three extras are read without a guard; link must be non-null for the visibility
        // check further down.
        title = getIntent().getExtras().getString("title");
        code = getIntent().getExtras().getString("code");
        link = getIntent().getExtras().getString("link");
        TVhead.setText(title);
        TVcode.setText(code);
        TVcode.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                ClipboardManager clipboard = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
                ClipData clip = ClipData.newPlainText("text", code);
                clipboard.setPrimaryClip(clip);

                Toast.makeText(getApplicationContext(), "Code Copied", Toast.LENGTH_SHORT).show();
                // Returning false leaves the long press unconsumed, so other handlers on the view
                // may still react after the copy.
                return false;
            }
        });
        // Only a non-empty link makes the compile card visible here; the click listener is
        // attached either way.
        if (!link.equals("")) {
            CVcompile.setVisibility(View.VISIBLE);
        }
        CVcompile.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent compilerintent = new Intent(getApplicationContext(), Browser.class);
                compilerintent.putExtra("title", title);
                compilerintent.putExtra("link", link);
                // Passing type "compiler" gives Browser a browsertype other than its "show"
                // default.
                compilerintent.putExtra("type", "compiler");
                startActivity(compilerintent);
                overridePendingTransition(R.anim.movelefttocentre, R.anim.moveleftfromcentre);
            }
        });
    }
}
