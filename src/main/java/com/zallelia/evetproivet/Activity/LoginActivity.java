/*
 * Logs a user into one of several companies that the server lists. onCreate asks for the company
 * list while the login button stays disabled. Both that request and the login request answer
 * through the same listener, and isLoginRequest tells the two replies apart. The list reply turns
 * the button on and fills the form from saved preferences. A login reply stores the parsed
 * LoggedUser, saves the company and, if asked, the credentials, then opens MainActivity. Any
 * Failed or Exception status, for either request, shows a dialog instead.
 */
package com.zallelia.evetproivet.Activity;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.zallelia.evetproivet.Entity.Company;
import com.zallelia.evetproivet.Helper.EnumList;
import com.zallelia.evetproivet.Helper.JDATA;
import com.zallelia.evetproivet.Helper.LoggedUser;
import com.zallelia.evetproivet.R;
import com.zallelia.evetproivet.Worker.WebServiceRequest;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

public class LoginActivity extends AppCompatActivity implements WebServiceRequest.WebServiceRequestListener {

    //Layout Components...
    EditText txtClinicCode, txtUsername, txtPassword;
    CheckBox cbRemember;
    Button btnLogin;

    AlertDialog.Builder builder;
    SharedPreferences sharedPref;

    //Layout Variables...
    private boolean isLoginRequest = false;

    /**
     * Stays null until the company list reply is parsed. The button is enabled in that same step,
     * so btnLogin_Click and GetUserRegister can loop over it.
     */
    private ArrayList<Company> CompanyList;
    /**
     * Holds the company that matched the last accepted login attempt; SetUserRegister reads its
     * connection details.
     */
    private Company selectedCompany = new Company();

    //Webservice Variables...
    public JDATA jdata;
    /**
     * Replaced by each new request; getRequestFinished reads jdata from whichever instance is
     * current.
     */
    WebServiceRequest webServiceRequest;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_login);

        sharedPref = PreferenceManager.getDefaultSharedPreferences(this);
        hideKeyboard(this);

        txtClinicCode = findViewById(R.id.txtClinicCode);
        txtUsername = findViewById(R.id.txtUsername);
        txtPassword = findViewById(R.id.txtPassword);
        cbRemember = findViewById(R.id.cbRemember);

        btnLogin = findViewById(R.id.btnLogin);
        // Enabled only when the company list arrives, because a login needs that list to resolve
        // the clinic code.
        btnLogin.setEnabled(false);

        try {
            // Shows the installed version name with a "v." prefix; with a version name of 1.5.15
            // the label reads "v.1.5.15".
            String versionName = getPackageManager().getPackageInfo(getPackageName(), 0).versionName;
            TextView txtVersionNumber = findViewById(R.id.txtVersionNumber);
            txtVersionNumber.setText("v." + versionName);
        } catch (PackageManager.NameNotFoundException e) {
            TextView txtVersionNumber = findViewById(R.id.txtVersionNumber);
            txtVersionNumber.setText("");
        }

        getCompanyList();
    }

    //region Hide Keyboard Functions
    public void hideKeyboard(Activity activity) {
        InputMethodManager imm = (InputMethodManager) activity.getSystemService(Activity.INPUT_METHOD_SERVICE);
        View view = activity.getCurrentFocus();
        // With nothing focused, a new View stands in, so there is still a view to take a window
        // token from.
        if (view == null) {
            view = new View(activity);
        }
        imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
    }
    //endregion

    //region WebService Request Functions
    private void getCompanyList() {
        // Cleared so the reply is handled as the company list rather than as a login.
        isLoginRequest = false;
        webServiceRequest = new WebServiceRequest(this);
        webServiceRequest.setOnWebServiceRequestListener(this);
        webServiceRequest.GetCompanyList();
    }
    //endregion

    //region Button Click Event Functions
    public void btnLogin_Click(View v) {
        boolean isCodeExist = false;

        String clinicCode = txtClinicCode.getText().toString();
        String username = txtUsername.getText().toString();
        String password = txtPassword.getText().toString();
        // Set before the fields are checked; if a check fails no request is sent, so the flag only
        // affects a later reply.
        isLoginRequest = true;

        if (clinicCode.isEmpty()) {
            Toast.makeText(this, getString(R.string.clinic_code_is_empty), Toast.LENGTH_SHORT).show();
        } else {
            if (username.isEmpty()) {
                Toast.makeText(this, getString(R.string.username_is_empty), Toast.LENGTH_SHORT).show();
            } else {
                if (password.isEmpty()) {
                    Toast.makeText(this, getString(R.string.password_is_empty), Toast.LENGTH_SHORT).show();
                } else {
                    // The match is exact and case-sensitive, and the first company with that code
                    // wins; typing "abc" when the code is "ABC" gives the mismatch toast.
                    for (Company company : CompanyList) {
                        if (company.getCode().equals(clinicCode)) {
                            isCodeExist = true;
                            selectedCompany = company;
                            break;
                        }
                    }

                    if (isCodeExist) {
                        webServiceRequest = new WebServiceRequest(this);
                        webServiceRequest.setOnWebServiceRequestListener(this);
                        // The login goes to the chosen company's IP string and database, together
                        // with its ID and the typed credentials.
                        webServiceRequest.loginUser(selectedCompany.getIPString(), selectedCompany.getDBName(), selectedCompany.getIDCompany(), username, password);
                    } else {
                        Toast.makeText(this, getString(R.string.clinic_code_mismatch), Toast.LENGTH_SHORT).show();
                    }
                }
            }
        }
    }
    //endregion

    //region WebService Request Listener
    @Override
    public void getRequestFinished() {
        jdata = webServiceRequest.jdata;

        // Failed is checked before Exception, and both checks apply to the company list reply as
        // well as the login reply.
        if (jdata.getStatus() == EnumList.Status.Failed.Value) {
            getRequestFailed(getString(R.string.user_pass_incorrect_message), getString(R.string.user_pass_incorrect));
        } else {
            if (jdata.getStatus() == EnumList.Status.Exception.Value) {
                getRequestFailed(getString(R.string.server_error_message), getString(R.string.server_error));
            } else {
                String content = jdata.getContent();
                if (!isLoginRequest) {
                    btnLogin.setEnabled(true);

                    Gson gson = new Gson();
                    Type listType = new TypeToken<List<Company>>() {
                    }.getType();
                    // Replaces any earlier list with the parsed reply content.
                    CompanyList = gson.fromJson(content, listType);

                    // The form can only be restored after the list exists, because GetUserRegister
                    // checks the saved company against it.
                    GetUserRegister();
                } else {
                    Gson gson = new Gson();
                    Type loggedUserType = new TypeToken<LoggedUser>() {
                    }.getType();
                    LoggedUser loggedUser = gson.fromJson(content, loggedUserType);

                    // Makes the logged-in user available across the app before MainActivity
                    // starts.
                    LoggedUser.setInstance(loggedUser);

                    SetUserRegister();

                    startActivity(new Intent(this, MainActivity.class));
                    // Finishing removes the login screen, so going back from MainActivity does not
                    // return to it.
                    finish();
                }
            }
        }
    }

    @Override
    public void getRequestFailed(String message, String title) {
        // The OK button does nothing but dismiss the dialog, and the user stays on the form.
        builder = new AlertDialog.Builder(this);
        builder.setTitle(title);
        builder.setMessage(message);
        builder.setPositiveButton(getString(R.string.ok), new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
            }
        });
        builder.show();
    }

    /**
     * Left empty because this screen gets its replies through getRequestFinished and
     * getRequestFailed.
     */
    @Override
    public void postRequestFailed(String message, String title) {
    }

    @Override
    public void postRequestFinished() {
    }
    //endregion

    //region Shared Preferences Functions
    public void GetUserRegister() {
        // Each stored value defaults to an empty string, so a first launch skips the loop and
        // leaves the form empty.
        String ipString = sharedPref.getString("IPString", "");
        String dbName = sharedPref.getString("DBName", "");
        String savedClinicCode = sharedPref.getString("ClinicCode", "");
        String clinicCode = "";
        String username = "";
        String password = "";
        boolean remember = false;

        // Saved credentials are only restored when the stored company still exists
        if (!savedClinicCode.equals("")) {
            for (Company company : CompanyList) {
                // All three of IP string, database name and code must still match, so a company
                // whose address changed loses its saved login.
                if (company.getIPString().equals(ipString)
                        && company.getDBName().equals(dbName)
                        && company.getCode().equals(savedClinicCode)) {
                    clinicCode = sharedPref.getString("ClinicCode", "");
                    username = sharedPref.getString("Username", "");
                    password = sharedPref.getString("Password", "");
                    remember = sharedPref.getBoolean("Remember", false);

                    break;
                }
            }
        }

        // These fields are always set, and cleared to empty strings when no saved company matched.
        txtClinicCode.setText(clinicCode);
        txtUsername.setText(username);
        txtPassword.setText(password);
        cbRemember.setChecked(remember);
    }

    public void SetUserRegister() {
        SharedPreferences.Editor editor = sharedPref.edit();

        // The company keys are written on every login, whether or not Remember is checked.
        editor.putString("IPString", selectedCompany.getIPString());
        editor.putString("DBName", selectedCompany.getDBName());
        editor.putInt("IDCompany", selectedCompany.getIDCompany());
        editor.putString("ClinicCode", selectedCompany.getCode());

        // When Remember is unchecked, any credentials saved earlier are overwritten with empty
        // strings and false.
        if (cbRemember.isChecked()) {
            editor.putString("Username", txtUsername.getText().toString());
            editor.putString("Password", txtPassword.getText().toString());
            editor.putBoolean("Remember", cbRemember.isChecked());
        } else {
            editor.putString("Username", "");
            editor.putString("Password", "");
            editor.putBoolean("Remember", false);
        }

        // Saves the edits in the background, without blocking before MainActivity starts.
        editor.apply();
    }
    //endregion
}
