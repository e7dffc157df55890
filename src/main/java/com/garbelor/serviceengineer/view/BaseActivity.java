/*
 * Sets up every screen that extends this class with a session and the user's saved language.
 * onCreate builds the SessionManager, stores the language names from resources and applies the
 * saved language as the locale. selectLanguageFromList opens a dialog of those names. A tap on the
 * first or second row applies a locale code, saves it as the chosen language, closes the dialog
 * and recreates the activity. logout clears the stored token and email and sends the user to the
 * login screen in a fresh task.
 */
package com.garbelor.serviceengineer.view;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;

import com.garbelor.R;
import com.garbelor.activity.Login;
import com.garbelor.serviceengineer.utils.LanguageUtils;
import com.garbelor.serviceengineer.utils.SessionManager;
import com.garbelor.serviceengineer.utils.ViewUtils;
import com.garbelor.utils.CustomPreference;

import java.util.ArrayList;
import java.util.Arrays;

public class BaseActivity extends AppCompatActivity {

    public Context mContext;
    public SessionManager mSessionManager;
    public String appLanguage;
    public AlertDialog alertDialog;

    /**
     * Static bridge that lets the item-click lambda in selectLanguageFromList reach the private
     * setLocale.
     */
    static void applyLocale(BaseActivity baseActivity, String str) {
        baseActivity.setLocale(str);
    }

    /**
     * Must run before loadLanguage, which reads the language from the mSessionManager created
     * here.
     */
    private void initContextView() {
        mContext = this;
        mSessionManager = new SessionManager(this);
        // The languages selectLanguageFromList offers, in the order of its positions (en, hi).
        mSessionManager.setLanguagesList(new ArrayList<>(Arrays.asList(getResources().getStringArray(R.array.languages))));
    }

    private void loadLanguage() {
        appLanguage = mSessionManager.getLanguage();

        // Set locale for language
        LanguageUtils.setLocale(mContext, appLanguage);
    }

    /**
     * Records that a choice was made as well as which one, so the saved value is known to come
     * from the user.
     */
    private void setLanguage(String language) {
        mSessionManager.setLanguage(language);
        mSessionManager.setIsLanguageChosen(true);
    }

    /**
     * Requires selectLanguageFromList to have run first, because it dismisses the alertDialog that
     * method creates.
     */
    private void
    setLocale(String code) {
        LanguageUtils.setLocale(mContext, code);
        setLanguage(code);
        alertDialog.dismiss();

    }

    /**
     * Overwrites the token and email with empty strings rather than removing them. The NEW_TASK
     * and CLEAR_TASK flags empty the back stack, so Back from the login screen cannot return to a
     * signed-in screen.
     */
    public void logout() {
        CustomPreference.writeString(mContext, "Access_token", "");
        CustomPreference.writeString(mContext, "email", "");
        ViewUtils.showToast(getString(R.string.logut_succesfully), mContext);
        Intent intent = new Intent(mContext, Login.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        startActivity(intent);
        finish();

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Order matters: loadLanguage needs the session manager that initContextView creates.
        initContextView();
        loadLanguage();
    }

    public void selectLanguageFromList() {
        ArrayList<String> languageList = mSessionManager.getLanguagesList();

        AlertDialog.Builder builder = new AlertDialog.Builder(mContext);
        View dialogView = getLayoutInflater().inflate(R.layout.activity_language_list, null);

        builder.setView(dialogView);

        alertDialog = builder.create();
        // Only a list tap or Back closes the dialog; a tap outside it does not.
        alertDialog.setCanceledOnTouchOutside(false);

        ListView rvLanguages = dialogView.findViewById(R.id.rv_languages);

        ArrayAdapter<String> adapter = new ArrayAdapter<>(mContext, R.layout.language_dialog, R.id.txt_en, languageList);
        rvLanguages.setAdapter(adapter);

        // Only positions 0 and 1 map to a code ("en", "hi"). Any other row returns early, so
        // nothing is saved, the dialog stays open and the activity is not recreated.
        rvLanguages.setOnItemClickListener((parent, view, position, id) -> {
            switch (position) {
                case 0:
                    applyLocale(BaseActivity.this, "en");
                    break;
                case 1:
                    applyLocale(BaseActivity.this, "hi");
                    break;
                default:
                    return;
            }
            // Recreating reloads every view, so its strings come from the locale just set.
            recreate();
        });

        alertDialog.show();
    }

}
