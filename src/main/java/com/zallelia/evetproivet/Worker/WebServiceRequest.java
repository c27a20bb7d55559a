/*
 * Wraps the app's calls to two remote services behind one object that shows a blocking progress
 * dialog, sends a request, stores the answer in a public field and then calls back a registered
 * listener. Most public methods read the stored connection settings IPString, DBName and IDCompany
 * from the default shared preferences, append them with their own arguments to an endpoint name
 * under UrlPrefix, and send a Volley request through GetNewDataFromWebService. That path parses
 * the reply with Gson into jdata and reports through getRequestFinished or getRequestFailed. The
 * four Post methods instead build a GraphQL query string and post it as JSON to PacsUrl through
 * PostRequestToWebService, keep the raw reply in postResult and report through postRequestFinished
 * or postRequestFailed. A caller constructs the object, registers a listener, calls one request
 * method, and reads jdata or postResult inside the success callback.
 */
package com.zallelia.evetproivet.Worker;

import android.app.AlertDialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Handler;
import android.os.Looper;
import android.preference.PreferenceManager;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;
import com.android.volley.toolbox.Volley;
import com.zallelia.evetproivet.Helper.JDATA;
import com.zallelia.evetproivet.Helper.Parameter;
import com.zallelia.evetproivet.R;
import com.google.gson.Gson;
import com.loopj.android.http.AsyncHttpClient;
import com.loopj.android.http.AsyncHttpResponseHandler;
import com.loopj.android.http.RequestParams;
import com.loopj.android.http.ResponseHandlerInterface;

import cz.msebera.android.httpclient.Header;
import cz.msebera.android.httpclient.HttpResponse;
import cz.msebera.android.httpclient.entity.StringEntity;
import cz.msebera.android.httpclient.util.EntityUtils;

import dmax.dialog.SpotsDialog;

import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.net.URI;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * One instance holds one dialog, one listener and one result slot each for jdata and postResult.
 * If a second request is issued before the first reports back, the later answer overwrites the
 * earlier one, and both callbacks read the same field.
 */
public class WebServiceRequest extends AsyncHttpClient {

    /**
     * Base address for every Volley endpoint. Endpoint names are appended to it directly, with no
     * separator added, so the value must keep its trailing slash. The constructor replaces it with
     * the ServiceUrl preference when one is stored.
     */
    String UrlPrefix = "https://mobileapps.clinicservice.example/MobileService/";
    /**
     * Single endpoint for every JSON query post. Unlike UrlPrefix, nothing is appended to it. The
     * constructor replaces it with the PacsUrl preference when one is stored.
     */
    String PacsUrl = "https://api.pacsservice.example/api";
    /**
     * Set by Gson from each successful answer just before the success callback, so it is
     * meaningful only inside or after that callback, and the next answer overwrites it. When
     * parsing throws, the assignment never happens and the previous value stays in place.
     */
    public JDATA jdata; //- data input, result of the request
    /**
     * Raw response body text from PacsUrl. It is assigned on the client's worker thread before
     * postRequestFinished is posted to the main thread, and nothing in this class parses it.
     */
    public String postResult; //- data input, result of the request
    /**
     * Used for preferences, resource strings, the dialog and the Volley queue. Because the dialog
     * is built on it, it has to be a context that can show a window, such as an activity.
     */
    Context context; //- this define the current context for the request
    /**
     * Non-cancelable progress dialog shared by every request. Each public request method shows it,
     * and each response handler dismisses it before calling the listener.
     */
    private AlertDialog pd;
    /**
     * Set through setOnWebServiceRequestListener. The handlers call it without a null check, so it
     * must be registered before the first request is sent.
     */
    WebServiceRequestListener listener;
    /**
     * Rebuilt from scratch by each request method. The order of the add calls is the order of the
     * pairs handed to CreateUrlString.
     */
    List<Parameter> ParameterList;
    /**
     * Created once in the constructor. GetNewDataFromWebService adds each StringRequest to it, and
     * Volley calls the response and error listeners on the main thread.
     */
    RequestQueue queue;
    /**
     * Initial Volley timeout in milliseconds (30 s). It is static, so changing it affects every
     * instance; the loopj clients set their own 60000 ms timeout instead.
     */
    static int REQUEST_TIMEOUT = 30000;

    /**
     * Default shared preferences. The request methods fetch them again on each call, so settings
     * written after construction are read at request time.
     */
    SharedPreferences sharedPref;
    //- end of the variables definition region for the class

    private void GetDataFromWebService(AsyncHttpClient client, String url, RequestParams requestParams) {
        // Sends a loopj GET after stripping every space from the URL, so an address containing
        // "Get List" would go out as "GetList". The handler parses the body into jdata and reports
        // through the get callbacks.
        client.get(url.replace(" ", ""), requestParams, new AsyncHttpResponseHandler() {
            @Override
            public void onSuccess(int statusCode, Header[] headers, byte[] responseBody) {
                // The dialog is dismissed before the listener runs, so a listener that starts
                // another request can show it again without this handler hiding it right
                // afterwards.
                pd.dismiss();
                try {
                    // new String decodes with the platform default charset. A null body throws
                    // here, and the catch below reports it as an app error.
                    String str = new String(responseBody);
                    jdata = new Gson().fromJson(str, JDATA.class);
                    // Unlike GetNewDataFromWebService, a body that Gson turns into null, such as
                    // an empty one, still reaches getRequestFinished, so the listener can see a
                    // null jdata on this path.
                    listener.getRequestFinished();
                } catch (Exception ex) {
                    // The try also covers getRequestFinished, so an exception thrown inside the
                    // listener's own success code is reported back to it as a failed request.
                    listener.getRequestFailed(context.getString(R.string.app_error_message), context.getString(R.string.app_error));
                }
            }

            @Override
            public void onFailure(int statusCode, Header[] headers, byte[] responseBody, Throwable error) {
                pd.dismiss();
                // The status code, headers and error are dropped, so every failure reaching this
                // handler looks the same to the listener.
                listener.getRequestFailed(context.getString(R.string.connection_failure_message), context.getString(R.string.connection_failure));
            }
        });
    }

    private void GetNewDataFromWebService(String url) {
        // A null body makes the overload below choose GET, with every parameter already in the
        // address.
        GetNewDataFromWebService(url, null);
    }

    // With a body the parameters are posted as a form, encoded as in a query string; else a GET
    private void GetNewDataFromWebService(String url, final List<Parameter> body) {
        // The method follows the body: null gives a GET to the ready-made address, and a list
        // gives a POST to the bare endpoint. For example, loginUser passes five pairs, so it
        // produces a POST to UrlPrefix + "LoginUser" with those pairs carried in the body.
        StringRequest request = new StringRequest(body == null ? Request.Method.GET : Request.Method.POST, url,
                new Response.Listener<String>() {
                    @Override
                    public void onResponse(String responseBody) {
                        // Dismissing first matters if the listener chains a new request: its
                        // pd.show() runs afterwards and is not undone.
                        pd.dismiss();
                        try {
                            // Gson ignores JSON fields that JDATA lacks and leaves JDATA fields
                            // that the JSON lacks at their defaults, so a reply with unexpected
                            // names still counts as success.
                            jdata = new Gson().fromJson(responseBody, JDATA.class);
                            // An empty body is no answer, so a null jdata always means one still due
                            if (jdata == null) {
                                listener.getRequestFailed(context.getString(R.string.app_error_message), context.getString(R.string.app_error));
                                return;
                            }
                            // Reached only when Gson produced an object, so on this path
                            // getRequestFinished never sees a null jdata.
                            listener.getRequestFinished();
                        } catch (Exception ex) {
                            // Collects malformed JSON from Gson as well as any exception thrown by
                            // the listener's success callback.
                            listener.getRequestFailed(context.getString(R.string.app_error_message), context.getString(R.string.app_error));
                        }
                    }
                }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                pd.dismiss();
                // Volley calls this for timeouts after the retry, for unreachable hosts and for
                // non-2xx statuses alike. The VolleyError is not forwarded, so listeners cannot
                // tell these cases apart.
                listener.getRequestFailed(context.getString(R.string.connection_failure_message), context.getString(R.string.connection_failure));
            }
        }
        ) {
            @Override
            public byte[] getBody() {
                // The same builder feeds both paths. The GET methods append its whole output to
                // the address, while here the first character of that output is cut off and the
                // rest is sent as UTF-8 bytes. For GET, null means no body is written.
                return body == null ? null : Utility.CreateUrlString(body).substring(1).getBytes(StandardCharsets.UTF_8);
            }
        };
        // don't forget to set the retry policy
        request.setRetryPolicy(new DefaultRetryPolicy(REQUEST_TIMEOUT,
                DefaultRetryPolicy.DEFAULT_MAX_RETRIES,
                DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));

        // add returns at once; the outcome arrives later through one of the two listeners above.
        queue.add(request);
    }

    private void PostDataToWebService(AsyncHttpClient client, String url, RequestParams requestParams) {
        // Same shape as GetDataFromWebService, but as a loopj POST carrying requestParams as form
        // data. It reports through the post callbacks, with the result in jdata, not in
        // postResult.
        client.post(url.replace(" ", ""), requestParams, new AsyncHttpResponseHandler() {
            @Override
            public void onSuccess(int statusCode, Header[] headers, byte[] responseBody) {
                pd.dismiss();
                try {
                    String str = new String(responseBody);
                    jdata = new Gson().fromJson(str, JDATA.class);
                    // A postRequestFinished listener has to know which path called it: here the
                    // answer is in jdata, while after PostRequestToWebService it is in postResult.
                    listener.postRequestFinished();
                } catch (Exception ex) {
                    listener.postRequestFailed(context.getString(R.string.app_error_message), context.getString(R.string.app_error));
                }
            }

            @Override
            public void onFailure(int statusCode, Header[] headers, byte[] responseBody, Throwable error) {
                pd.dismiss();
                // Uses the same connection-failure strings as the GET path, but through
                // postRequestFailed.
                listener.postRequestFailed(context.getString(R.string.connection_failure_message), context.getString(R.string.connection_failure));
            }
        });

    }

    private void PostRequestToWebService(String query) {
        // A new client per call keeps the JSON headers added below on this request only.
        AsyncHttpClient client = new AsyncHttpClient();
        client.setTimeout(60000); // set default connection timeout as 60 seconds
        JSONObject jsonParams = new JSONObject();
        try {
            // JSONObject escapes the quotes inside the query, so query { a(code:"X") } is sent as
            // {"query":"query { a(code:\"X\") }"}.
            jsonParams.put("query", query);
            StringEntity entity;
            try {
                // The entity holds the JSON text encoded as UTF-8. This constructor declares
                // UnsupportedEncodingException, which the inner catch handles.
                entity = new StringEntity(jsonParams.toString(), "application/json", "UTF-8");
                // Both headers apply only to this client, which serves this single call.
                client.addHeader("accept", "application/json");
                client.addHeader("content-type", "application/json");
                // The handler is a bare ResponseHandlerInterface, not a loopj subclass. The
                // library's usual status checks and main-thread delivery therefore don't apply,
                // and the methods below do both themselves.
                client.post(context, PacsUrl, entity, "application/json", new ResponseHandlerInterface() {
                    @Override
                    public void sendResponseMessage(HttpResponse response) throws IOException {
                        // An error status (401, 500...) is a failure, and its body no result
                        if (response.getStatusLine().getStatusCode() >= 300) {
                            // Routing through sendFailureMessage keeps a single failure path that
                            // dismisses the dialog and notifies the listener; a 404 and a 500
                            // reach the listener with the same strings.
                            sendFailureMessage(response.getStatusLine().getStatusCode(), null, null, null);
                            return;
                        }
                        pd.dismiss();
                        // EntityUtils reads the whole body as text, using the charset the response
                        // declares. An IOException here propagates out of sendResponseMessage to
                        // the client.
                        postResult = EntityUtils.toString(response.getEntity());
                        // This runs on the client's worker thread; the listener is called on the main thread
                        new Handler(Looper.getMainLooper()).post(new Runnable() {
                            @Override
                            public void run() {
                                // postResult is written before this runnable is posted, so the
                                // listener reads the new body.
                                listener.postRequestFinished();
                            }
                        });
                    }

                    // Start, finish, progress, cancel, retry and the pre/post-process hooks are
                    // required by the interface but have no effect here. sendSuccessMessage stays
                    // empty because sendResponseMessage handles success itself.
                    @Override
                    public void sendStartMessage() {

                    }

                    @Override
                    public void sendFinishMessage() {

                    }

                    @Override
                    public void sendProgressMessage(long bytesWritten, long bytesTotal) {

                    }

                    @Override
                    public void sendCancelMessage() {

                    }

                    @Override
                    public void sendSuccessMessage(int statusCode, Header[] headers, byte[] responseBytes) {

                    }

                    @Override
                    public void sendFailureMessage(int statusCode, Header[] headers, byte[] responseBytes, Throwable error) {
                        // Whatever the status or error, the listener receives the server-error
                        // strings; the status, headers, body and error are all dropped. The
                        // Handler moves the callback to the main thread, since this may run on the
                        // client's worker thread.
                        pd.dismiss();
                        new Handler(Looper.getMainLooper()).post(new Runnable() {
                            @Override
                            public void run() {
                                listener.postRequestFailed(context.getString(R.string.server_error_message), context.getString(R.string.server_error));
                            }
                        });
                    }

                    @Override
                    public void sendRetryMessage(int retryNo) {

                    }

                    @Override
                    public URI getRequestURI() {
                        // These getters don't describe the real request; the address and headers
                        // actually sent come from the post call and the addHeader calls above.
                        return null;
                    }

                    @Override
                    public void setRequestURI(URI requestURI) {

                    }

                    @Override
                    public Header[] getRequestHeaders() {
                        return new Header[0];
                    }

                    @Override
                    public void setRequestHeaders(Header[] requestHeaders) {

                    }

                    @Override
                    public boolean getUseSynchronousMode() {
                        return false;
                    }

                    @Override
                    public void setUseSynchronousMode(boolean useSynchronousMode) {

                    }

                    @Override
                    public boolean getUsePoolThread() {
                        return false;
                    }

                    @Override
                    public void setUsePoolThread(boolean usePoolThread) {

                    }

                    @Override
                    public void onPreProcessResponse(ResponseHandlerInterface instance, HttpResponse response) {

                    }

                    @Override
                    public void onPostProcessResponse(ResponseHandlerInterface instance, HttpResponse response) {

                    }

                    @Override
                    public Object getTag() {
                        return null;
                    }

                    @Override
                    public void setTag(Object TAG) {

                    }
                });
            } catch (UnsupportedEncodingException ex) {
                // Reached only if the entity rejects the charset name. The request was never sent,
                // so the dialog is dismissed here and the listener is called on the caller's own
                // thread.
                pd.dismiss();
                listener.postRequestFailed(context.getString(R.string.app_error_message), context.getString(R.string.app_error));
            }

        } catch (JSONException ex) {
            pd.dismiss();
            // Reached if building the JSON object fails. As with the catch above, nothing was
            // sent.
            listener.postRequestFailed(context.getString(R.string.app_error_message), context.getString(R.string.app_error));
        }
    }

    // escapes a value placed inside a quoted GraphQL string literal
    private static String escapeQueryString(String value) {
        // A null value comes back unchanged, and string concatenation then writes the text null
        // between the quotes, giving code:"null".
        if (value == null) {
            return null;
        }
        // Backslashes are doubled before quotes are escaped. In the other order, the backslash
        // added before a quote would itself be doubled, turning a"b into a\\"b and ending the
        // literal early. Example: a"b\c becomes a\"b\\c.
        return value.replace("\\", "\\\\").replace("\"", "\\\"");
    }

    public WebServiceRequest(Context context) {
        super();
        // The context is kept because every later request uses it for preferences, strings and the
        // dialog.
        this.context = context;
        // Both addresses can be pointed elsewhere (e.g. at a stand-in service) in the default preferences
        sharedPref = PreferenceManager.getDefaultSharedPreferences(context);
        // getString returns the field's built-in address when the key is absent, so with no stored
        // overrides both defaults stay in place.
        UrlPrefix = sharedPref.getString("ServiceUrl", UrlPrefix);
        PacsUrl = sharedPref.getString("PacsUrl", PacsUrl);
        // setCancelable(false) stops the back key from hiding the dialog, so it stays up until a
        // handler dismisses it. Only GetCompanyList and loginUser set its message; the other
        // requests show whatever text it last held.
        pd = new SpotsDialog.Builder()
                .setContext(this.context)
                .setTheme(R.style.CustomDialog)
                .setCancelable(false)
                .build();
        //Create a Queue
        queue = Volley.newRequestQueue(this.context);
    }

    public void setOnWebServiceRequestListener(WebServiceRequestListener stateListener) {
        // Replaces any earlier listener. Handlers read the field only when an answer arrives, so a
        // listener swapped in while a request is in flight receives that request's result.
        listener = stateListener;
    }

    public void GetCompanyList() {
        // Unlike the settings-based requests further down, this one sends no parameters: the
        // address is UrlPrefix followed by GetCompanyList.
        pd.setMessage(context.getString(R.string.loading));
        pd.show();
        String url = UrlPrefix + "GetCompanyList";
        GetNewDataFromWebService(url);
    }

    /**
     * Sends the connection choices and credentials as five form pairs in the order IPString,
     * DBName, IDCompany, username, password; a companyID of 7 goes out as the text 7. Results come
     * through getRequestFinished or getRequestFailed even though this is a POST, and this method
     * stores nothing in preferences.
     */
    public void loginUser(String ipAddress, String dbAddress, int companyID, String username, String password) {
        pd.setMessage(context.getString(R.string.loading));
        pd.show();
        String url = UrlPrefix + "LoginUser";
        AsyncHttpClient client = new AsyncHttpClient();
        client.setTimeout(60000); // set default connection timeout as 60 seconds
        RequestParams params = new RequestParams();
        ParameterList = new ArrayList<>();
        ParameterList.add(new Parameter("IPString", ipAddress));
        ParameterList.add(new Parameter("DBName", dbAddress));
        ParameterList.add(new Parameter("IDCompany", Integer.toString(companyID)));
        ParameterList.add(new Parameter("username", username));
        ParameterList.add(new Parameter("password", password));
        // Posted, so the password stays out of the address that servers and proxies log
        GetNewDataFromWebService(url, ParameterList);
    }

    public void GetMainInformation() {
        // The settings are read at call time, falling back to an empty string and 0 when never
        // stored. The same three pairs start the list in most methods below.
        pd.show();

        sharedPref = PreferenceManager.getDefaultSharedPreferences(context);
        String url = UrlPrefix + "MainInformation";
        String serverAddress = sharedPref.getString("IPString", "");
        String databaseName = sharedPref.getString("DBName", "");
        int idCompany = sharedPref.getInt("IDCompany", 0);

        AsyncHttpClient client = new AsyncHttpClient();
        client.setTimeout(60000); // set default connection timeout as 60 seconds
        RequestParams params = new RequestParams();
        ParameterList = new ArrayList<>();
        ParameterList.add(new Parameter("IPString", serverAddress));
        ParameterList.add(new Parameter("DBName", databaseName));
        ParameterList.add(new Parameter("IDCompany", Integer.toString(idCompany)));
        // The builder's whole output is appended to the endpoint name to form the GET address;
        // compare loginUser, where the same builder's output becomes the body.
        url += Utility.CreateUrlString(ParameterList);
        GetNewDataFromWebService(url);
    }

    public void CustomerListMAIN() {
        // Sends only the three settings to CustomerListMAIN, with no paging or filter arguments,
        // unlike CustomerListByFilterMAIN.
        pd.show();

        sharedPref = PreferenceManager.getDefaultSharedPreferences(context);
        String url = UrlPrefix + "CustomerListMAIN";
        String serverAddress = sharedPref.getString("IPString", "");
        String databaseName = sharedPref.getString("DBName", "");
        int idCompany = sharedPref.getInt("IDCompany", 0);

        AsyncHttpClient client = new AsyncHttpClient();
        client.setTimeout(60000); // set default connection timeout as 60 seconds
        RequestParams params = new RequestParams();
        ParameterList = new ArrayList<>();
        ParameterList.add(new Parameter("IPString", serverAddress));
        ParameterList.add(new Parameter("DBName", databaseName));
        ParameterList.add(new Parameter("IDCompany", Integer.toString(idCompany)));
        url += Utility.CreateUrlString(ParameterList);
        GetNewDataFromWebService(url);
    }

    public void CustomerListByFilterMAIN(int pageIndex, String textFilter) {
        // Appends paging and search text after the three settings as Index and Key. For example,
        // pageIndex 2 with the filter rex adds Index 2 and then Key rex. textFilter is passed to
        // the builder as given, so any escaping happens there.
        pd.show();

        sharedPref = PreferenceManager.getDefaultSharedPreferences(context);
        String url = UrlPrefix + "CustomerListByFilterMAIN";
        String serverAddress = sharedPref.getString("IPString", "");
        String databaseName = sharedPref.getString("DBName", "");
        int idCompany = sharedPref.getInt("IDCompany", 0);

        ParameterList = new ArrayList<>();
        ParameterList.add(new Parameter("IPString", serverAddress));
        ParameterList.add(new Parameter("DBName", databaseName));
        ParameterList.add(new Parameter("IDCompany", Integer.toString(idCompany)));
        ParameterList.add(new Parameter("Index", Integer.toString(pageIndex)));
        ParameterList.add(new Parameter("Key", textFilter));
        url += Utility.CreateUrlString(ParameterList);

        AsyncHttpClient client = new AsyncHttpClient();
        client.setTimeout(60000); // set default connection timeout as 60 seconds
        RequestParams params = new RequestParams();
        GetNewDataFromWebService(url);
    }

    public void ActiveAnimalListByFilterMAIN(int pageIndex, String textFilter) {
        // The endpoint is PatientListByFilterMAIN; the name of this method differs from it. The
        // parameters match CustomerListByFilterMAIN.
        pd.show();

        sharedPref = PreferenceManager.getDefaultSharedPreferences(context);
        String url = UrlPrefix + "PatientListByFilterMAIN";
        String serverAddress = sharedPref.getString("IPString", "");
        String databaseName = sharedPref.getString("DBName", "");
        int idCompany = sharedPref.getInt("IDCompany", 0);

        ParameterList = new ArrayList<>();
        ParameterList.add(new Parameter("IPString", serverAddress));
        ParameterList.add(new Parameter("DBName", databaseName));
        ParameterList.add(new Parameter("IDCompany", Integer.toString(idCompany)));
        ParameterList.add(new Parameter("Index", Integer.toString(pageIndex)));
        ParameterList.add(new Parameter("Key", textFilter));
        url += Utility.CreateUrlString(ParameterList);

        AsyncHttpClient client = new AsyncHttpClient();
        client.setTimeout(60000); // set default connection timeout as 60 seconds
        RequestParams params = new RequestParams();
        GetNewDataFromWebService(url);
    }

    public void GetCustomerPatientByIDAccountMAIN(int idAccount) {
        // Sends the three settings followed by IDAccount to GetCustomerPatientByIDAccountMAIN;
        // idAccount 31 adds IDAccount 31 as the fourth pair.
        pd.show();

        sharedPref = PreferenceManager.getDefaultSharedPreferences(context);
        String url = UrlPrefix + "GetCustomerPatientByIDAccountMAIN";
        String serverAddress = sharedPref.getString("IPString", "");
        String databaseName = sharedPref.getString("DBName", "");
        int idCompany = sharedPref.getInt("IDCompany", 0);

        AsyncHttpClient client = new AsyncHttpClient();
        client.setTimeout(60000); // set default connection timeout as 60 seconds
        RequestParams params = new RequestParams();
        ParameterList = new ArrayList<>();
        ParameterList.add(new Parameter("IPString", serverAddress));
        ParameterList.add(new Parameter("DBName", databaseName));
        ParameterList.add(new Parameter("IDCompany", Integer.toString(idCompany)));
        ParameterList.add(new Parameter("IDAccount", Integer.toString(idAccount)));
        url += Utility.CreateUrlString(ParameterList);
        GetNewDataFromWebService(url);
    }

    public void GetPatientByIDAnimalMAIN(int idAnimal) {
        // This method and the following ByIDAnimal methods differ only in the endpoint name. Each
        // sends the three settings plus IDAnimal, so idAnimal 15 adds IDAnimal 15 as the fourth
        // pair.
        pd.show();

        sharedPref = PreferenceManager.getDefaultSharedPreferences(context);
        String url = UrlPrefix + "GetPatientByIDAnimalMAIN";
        String serverAddress = sharedPref.getString("IPString", "");
        String databaseName = sharedPref.getString("DBName", "");
        int idCompany = sharedPref.getInt("IDCompany", 0);

        AsyncHttpClient client = new AsyncHttpClient();
        client.setTimeout(60000); // set default connection timeout as 60 seconds
        RequestParams params = new RequestParams();
        ParameterList = new ArrayList<>();
        ParameterList.add(new Parameter("IPString", serverAddress));
        ParameterList.add(new Parameter("DBName", databaseName));
        ParameterList.add(new Parameter("IDCompany", Integer.toString(idCompany)));
        ParameterList.add(new Parameter("IDAnimal", Integer.toString(idAnimal)));
        url += Utility.CreateUrlString(ParameterList);
        GetNewDataFromWebService(url);
    }

    public void GetPatientTaskByIDAnimalMAIN(int idAnimal) {
        // Endpoint GetPatientTaskByIDAnimalMAIN, with the same four pairs as
        // GetPatientByIDAnimalMAIN.
        pd.show();

        sharedPref = PreferenceManager.getDefaultSharedPreferences(context);
        String url = UrlPrefix + "GetPatientTaskByIDAnimalMAIN";
        String serverAddress = sharedPref.getString("IPString", "");
        String databaseName = sharedPref.getString("DBName", "");
        int idCompany = sharedPref.getInt("IDCompany", 0);

        AsyncHttpClient client = new AsyncHttpClient();
        client.setTimeout(60000); // set default connection timeout as 60 seconds
        RequestParams params = new RequestParams();
        ParameterList = new ArrayList<>();
        ParameterList.add(new Parameter("IPString", serverAddress));
        ParameterList.add(new Parameter("DBName", databaseName));
        ParameterList.add(new Parameter("IDCompany", Integer.toString(idCompany)));
        ParameterList.add(new Parameter("IDAnimal", Integer.toString(idAnimal)));
        url += Utility.CreateUrlString(ParameterList);
        GetNewDataFromWebService(url);
    }

    public void GetPatientVisitHistoryByIDAnimalMAIN(int idAnimal) {
        // Endpoint GetPatientVisitHistoryByIDAnimalMAIN, with the same four pairs.
        pd.show();

        sharedPref = PreferenceManager.getDefaultSharedPreferences(context);
        String url = UrlPrefix + "GetPatientVisitHistoryByIDAnimalMAIN";
        String serverAddress = sharedPref.getString("IPString", "");
        String databaseName = sharedPref.getString("DBName", "");
        int idCompany = sharedPref.getInt("IDCompany", 0);

        AsyncHttpClient client = new AsyncHttpClient();
        client.setTimeout(60000); // set default connection timeout as 60 seconds
        RequestParams params = new RequestParams();
        ParameterList = new ArrayList<>();
        ParameterList.add(new Parameter("IPString", serverAddress));
        ParameterList.add(new Parameter("DBName", databaseName));
        ParameterList.add(new Parameter("IDCompany", Integer.toString(idCompany)));
        ParameterList.add(new Parameter("IDAnimal", Integer.toString(idAnimal)));
        url += Utility.CreateUrlString(ParameterList);
        GetNewDataFromWebService(url);
    }

    public void GetPatientExamHistoryByIDAnimalMAIN(int idAnimal) {
        // Endpoint GetPatientExamHistoryByIDAnimalMAIN, with the same four pairs.
        pd.show();

        sharedPref = PreferenceManager.getDefaultSharedPreferences(context);
        String url = UrlPrefix + "GetPatientExamHistoryByIDAnimalMAIN";
        String serverAddress = sharedPref.getString("IPString", "");
        String databaseName = sharedPref.getString("DBName", "");
        int idCompany = sharedPref.getInt("IDCompany", 0);

        AsyncHttpClient client = new AsyncHttpClient();
        client.setTimeout(60000); // set default connection timeout as 60 seconds
        RequestParams params = new RequestParams();
        ParameterList = new ArrayList<>();
        ParameterList.add(new Parameter("IPString", serverAddress));
        ParameterList.add(new Parameter("DBName", databaseName));
        ParameterList.add(new Parameter("IDCompany", Integer.toString(idCompany)));
        ParameterList.add(new Parameter("IDAnimal", Integer.toString(idAnimal)));
        url += Utility.CreateUrlString(ParameterList);
        GetNewDataFromWebService(url);
    }

    public void GetPatientLabHistoryByIDAnimalMAIN(int idAnimal) {
        // Endpoint GetPatientLabHistoryByIDAnimalMAIN, with the same four pairs.
        pd.show();

        sharedPref = PreferenceManager.getDefaultSharedPreferences(context);
        String url = UrlPrefix + "GetPatientLabHistoryByIDAnimalMAIN";
        String serverAddress = sharedPref.getString("IPString", "");
        String databaseName = sharedPref.getString("DBName", "");
        int idCompany = sharedPref.getInt("IDCompany", 0);

        AsyncHttpClient client = new AsyncHttpClient();
        client.setTimeout(60000); // set default connection timeout as 60 seconds
        RequestParams params = new RequestParams();
        ParameterList = new ArrayList<>();
        ParameterList.add(new Parameter("IPString", serverAddress));
        ParameterList.add(new Parameter("DBName", databaseName));
        ParameterList.add(new Parameter("IDCompany", Integer.toString(idCompany)));
        ParameterList.add(new Parameter("IDAnimal", Integer.toString(idAnimal)));
        url += Utility.CreateUrlString(ParameterList);
        GetNewDataFromWebService(url);
    }

    public void GetPatientHospitalizationByIDAnimalMAIN(int idAnimal) {
        // Endpoint GetPatientHospitalizationByIDAnimalMAIN, with the same four pairs.
        pd.show();

        sharedPref = PreferenceManager.getDefaultSharedPreferences(context);
        String url = UrlPrefix + "GetPatientHospitalizationByIDAnimalMAIN";
        String serverAddress = sharedPref.getString("IPString", "");
        String databaseName = sharedPref.getString("DBName", "");
        int idCompany = sharedPref.getInt("IDCompany", 0);

        AsyncHttpClient client = new AsyncHttpClient();
        client.setTimeout(60000); // set default connection timeout as 60 seconds
        RequestParams params = new RequestParams();
        ParameterList = new ArrayList<>();
        ParameterList.add(new Parameter("IPString", serverAddress));
        ParameterList.add(new Parameter("DBName", databaseName));
        ParameterList.add(new Parameter("IDCompany", Integer.toString(idCompany)));
        ParameterList.add(new Parameter("IDAnimal", Integer.toString(idAnimal)));
        url += Utility.CreateUrlString(ParameterList);
        GetNewDataFromWebService(url);
    }

    public void GetPatientPaymentHistoryByIDAnimalMAIN(int idAnimal) {
        // Endpoint GetPatientPaymentHistoryByIDAnimalMAIN, with the same four pairs.
        pd.show();

        sharedPref = PreferenceManager.getDefaultSharedPreferences(context);
        String url = UrlPrefix + "GetPatientPaymentHistoryByIDAnimalMAIN";
        String serverAddress = sharedPref.getString("IPString", "");
        String databaseName = sharedPref.getString("DBName", "");
        int idCompany = sharedPref.getInt("IDCompany", 0);

        AsyncHttpClient client = new AsyncHttpClient();
        client.setTimeout(60000); // set default connection timeout as 60 seconds
        RequestParams params = new RequestParams();
        ParameterList = new ArrayList<>();
        ParameterList.add(new Parameter("IPString", serverAddress));
        ParameterList.add(new Parameter("DBName", databaseName));
        ParameterList.add(new Parameter("IDCompany", Integer.toString(idCompany)));
        ParameterList.add(new Parameter("IDAnimal", Integer.toString(idAnimal)));
        url += Utility.CreateUrlString(ParameterList);
        GetNewDataFromWebService(url);
    }

    public void GetPatientExtractsByIDAnimalMAIN(int idAnimal) {
        // Endpoint GetPatientExtractsByIDAnimalMAIN, with the same four pairs.
        pd.show();

        sharedPref = PreferenceManager.getDefaultSharedPreferences(context);
        String url = UrlPrefix + "GetPatientExtractsByIDAnimalMAIN";
        String serverAddress = sharedPref.getString("IPString", "");
        String databaseName = sharedPref.getString("DBName", "");
        int idCompany = sharedPref.getInt("IDCompany", 0);

        AsyncHttpClient client = new AsyncHttpClient();
        client.setTimeout(60000); // set default connection timeout as 60 seconds
        RequestParams params = new RequestParams();
        ParameterList = new ArrayList<>();
        ParameterList.add(new Parameter("IPString", serverAddress));
        ParameterList.add(new Parameter("DBName", databaseName));
        ParameterList.add(new Parameter("IDCompany", Integer.toString(idCompany)));
        ParameterList.add(new Parameter("IDAnimal", Integer.toString(idAnimal)));
        url += Utility.CreateUrlString(ParameterList);
        GetNewDataFromWebService(url);
    }

    public void GetCustomerByIDAccountMAIN(int idAccount) {
        // This method and the following ByIDAccount methods differ only in the endpoint name. Each
        // ends the list with IDAccount after the three settings.
        pd.show();

        sharedPref = PreferenceManager.getDefaultSharedPreferences(context);
        String url = UrlPrefix + "GetCustomerByIDAccountMAIN";
        String serverAddress = sharedPref.getString("IPString", "");
        String databaseName = sharedPref.getString("DBName", "");
        int idCompany = sharedPref.getInt("IDCompany", 0);

        AsyncHttpClient client = new AsyncHttpClient();
        client.setTimeout(60000); // set default connection timeout as 60 seconds
        RequestParams params = new RequestParams();
        ParameterList = new ArrayList<>();
        ParameterList.add(new Parameter("IPString", serverAddress));
        ParameterList.add(new Parameter("DBName", databaseName));
        ParameterList.add(new Parameter("IDCompany", Integer.toString(idCompany)));
        ParameterList.add(new Parameter("IDAccount", Integer.toString(idAccount)));
        url += Utility.CreateUrlString(ParameterList);
        GetNewDataFromWebService(url);
    }

    public void GetCustomerTaskByIDAccountMAIN(int idAccount) {
        // Endpoint GetCustomerTaskByIDAccountMAIN, with the same four pairs as
        // GetCustomerByIDAccountMAIN.
        pd.show();

        sharedPref = PreferenceManager.getDefaultSharedPreferences(context);
        String url = UrlPrefix + "GetCustomerTaskByIDAccountMAIN";
        String serverAddress = sharedPref.getString("IPString", "");
        String databaseName = sharedPref.getString("DBName", "");
        int idCompany = sharedPref.getInt("IDCompany", 0);

        AsyncHttpClient client = new AsyncHttpClient();
        client.setTimeout(60000); // set default connection timeout as 60 seconds
        RequestParams params = new RequestParams();
        ParameterList = new ArrayList<>();
        ParameterList.add(new Parameter("IPString", serverAddress));
        ParameterList.add(new Parameter("DBName", databaseName));
        ParameterList.add(new Parameter("IDCompany", Integer.toString(idCompany)));
        ParameterList.add(new Parameter("IDAccount", Integer.toString(idAccount)));
        url += Utility.CreateUrlString(ParameterList);
        GetNewDataFromWebService(url);
    }

    public void GetCustomerLabHistoryByIDAccountMAIN(int idAccount) {
        // Endpoint GetCustomerLabHistoryByIDAccountMAIN, with the same four pairs.
        pd.show();

        sharedPref = PreferenceManager.getDefaultSharedPreferences(context);
        String url = UrlPrefix + "GetCustomerLabHistoryByIDAccountMAIN";
        String serverAddress = sharedPref.getString("IPString", "");
        String databaseName = sharedPref.getString("DBName", "");
        int idCompany = sharedPref.getInt("IDCompany", 0);

        AsyncHttpClient client = new AsyncHttpClient();
        client.setTimeout(60000); // set default connection timeout as 60 seconds
        RequestParams params = new RequestParams();
        ParameterList = new ArrayList<>();
        ParameterList.add(new Parameter("IPString", serverAddress));
        ParameterList.add(new Parameter("DBName", databaseName));
        ParameterList.add(new Parameter("IDCompany", Integer.toString(idCompany)));
        ParameterList.add(new Parameter("IDAccount", Integer.toString(idAccount)));
        url += Utility.CreateUrlString(ParameterList);
        GetNewDataFromWebService(url);
    }

    public void GetCustomerDirectSaleHistoryByIDAccountMAIN(int idAccount) {
        // Endpoint GetCustomerDirectSaleHistoryByIDAccountMAIN, with the same four pairs.
        pd.show();

        sharedPref = PreferenceManager.getDefaultSharedPreferences(context);
        String url = UrlPrefix + "GetCustomerDirectSaleHistoryByIDAccountMAIN";
        String serverAddress = sharedPref.getString("IPString", "");
        String databaseName = sharedPref.getString("DBName", "");
        int idCompany = sharedPref.getInt("IDCompany", 0);

        AsyncHttpClient client = new AsyncHttpClient();
        client.setTimeout(60000); // set default connection timeout as 60 seconds
        RequestParams params = new RequestParams();
        ParameterList = new ArrayList<>();
        ParameterList.add(new Parameter("IPString", serverAddress));
        ParameterList.add(new Parameter("DBName", databaseName));
        ParameterList.add(new Parameter("IDCompany", Integer.toString(idCompany)));
        ParameterList.add(new Parameter("IDAccount", Integer.toString(idAccount)));
        url += Utility.CreateUrlString(ParameterList);
        GetNewDataFromWebService(url);
    }

    public void GetCustomerPaymentHistoryByIDAccountMAIN(int idAccount) {
        // Endpoint GetCustomerPaymentHistoryByIDAccountMAIN, with the same four pairs.
        pd.show();

        sharedPref = PreferenceManager.getDefaultSharedPreferences(context);
        String url = UrlPrefix + "GetCustomerPaymentHistoryByIDAccountMAIN";
        String serverAddress = sharedPref.getString("IPString", "");
        String databaseName = sharedPref.getString("DBName", "");
        int idCompany = sharedPref.getInt("IDCompany", 0);

        AsyncHttpClient client = new AsyncHttpClient();
        client.setTimeout(60000); // set default connection timeout as 60 seconds
        RequestParams params = new RequestParams();
        ParameterList = new ArrayList<>();
        ParameterList.add(new Parameter("IPString", serverAddress));
        ParameterList.add(new Parameter("DBName", databaseName));
        ParameterList.add(new Parameter("IDCompany", Integer.toString(idCompany)));
        ParameterList.add(new Parameter("IDAccount", Integer.toString(idAccount)));
        url += Utility.CreateUrlString(ParameterList);
        GetNewDataFromWebService(url);
    }

    public void GetCustomerExtractsByIDAccountMAIN(int idAccount) {
        // Endpoint GetCustomerExtractsByIDAccountMAIN, with the same four pairs.
        pd.show();

        sharedPref = PreferenceManager.getDefaultSharedPreferences(context);
        String url = UrlPrefix + "GetCustomerExtractsByIDAccountMAIN";
        String serverAddress = sharedPref.getString("IPString", "");
        String databaseName = sharedPref.getString("DBName", "");
        int idCompany = sharedPref.getInt("IDCompany", 0);

        AsyncHttpClient client = new AsyncHttpClient();
        client.setTimeout(60000); // set default connection timeout as 60 seconds
        RequestParams params = new RequestParams();
        ParameterList = new ArrayList<>();
        ParameterList.add(new Parameter("IPString", serverAddress));
        ParameterList.add(new Parameter("DBName", databaseName));
        ParameterList.add(new Parameter("IDCompany", Integer.toString(idCompany)));
        ParameterList.add(new Parameter("IDAccount", Integer.toString(idAccount)));
        url += Utility.CreateUrlString(ParameterList);
        GetNewDataFromWebService(url);
    }

    public void CustomerExtractsMAIN() {
        // Calls TransactionListMAIN with only the three settings. VendorExtractsMAIN calls the
        // same endpoint and adds AccountType 2, so the two requests differ only by that pair.
        pd.show();

        sharedPref = PreferenceManager.getDefaultSharedPreferences(context);
        String url = UrlPrefix + "TransactionListMAIN";
        String databaseName = sharedPref.getString("DBName", "");
        String serverAddress = sharedPref.getString("IPString", "");
        int idCompany = sharedPref.getInt("IDCompany", 0);

        AsyncHttpClient client = new AsyncHttpClient();
        client.setTimeout(60000); // set default connection timeout as 60 seconds
        RequestParams params = new RequestParams();
        ParameterList = new ArrayList<>();
        ParameterList.add(new Parameter("IPString", serverAddress));
        ParameterList.add(new Parameter("DBName", databaseName));
        ParameterList.add(new Parameter("IDCompany", Integer.toString(idCompany)));
        url += Utility.CreateUrlString(ParameterList);
        GetNewDataFromWebService(url);
    }

    public void SaleItemDetailByIDKeyMAIN(int actionNr, int idKey) {
        // Goes to GetSalesDetailByIDKeyMAIN and, unlike most requests here, sends no IDCompany.
        // The pairs are IPString, DBName, ActionNr, IDKey, so actionNr 3 and idKey 120 end the
        // list with ActionNr 3 and IDKey 120.
        pd.show();

        sharedPref = PreferenceManager.getDefaultSharedPreferences(context);
        String url = UrlPrefix + "GetSalesDetailByIDKeyMAIN";
        String databaseName = sharedPref.getString("DBName", "");
        String serverAddress = sharedPref.getString("IPString", "");

        AsyncHttpClient client = new AsyncHttpClient();
        client.setTimeout(60000); // set default connection timeout as 60 seconds
        RequestParams params = new RequestParams();
        ParameterList = new ArrayList<>();
        ParameterList.add(new Parameter("IPString", serverAddress));
        ParameterList.add(new Parameter("DBName", databaseName));
        ParameterList.add(new Parameter("ActionNr", String.valueOf(actionNr)));
        ParameterList.add(new Parameter("IDKey", String.valueOf(idKey)));
        url += Utility.CreateUrlString(ParameterList);
        GetNewDataFromWebService(url);
    }

    public void PaymentItemDetailByIDReceiptMAIN(int idReceipt) {
        // Goes to GetReceiptByIDReceiptMAIN with three pairs and no IDCompany; idReceipt 8 adds
        // IDReceipt 8 after the server address and database name.
        pd.show();

        sharedPref = PreferenceManager.getDefaultSharedPreferences(context);
        String url = UrlPrefix + "GetReceiptByIDReceiptMAIN";
        String databaseName = sharedPref.getString("DBName", "");
        String serverAddress = sharedPref.getString("IPString", "");


        AsyncHttpClient client = new AsyncHttpClient();
        client.setTimeout(60000); // set default connection timeout as 60 seconds
        RequestParams params = new RequestParams();
        ParameterList = new ArrayList<>();
        ParameterList.add(new Parameter("IPString", serverAddress));
        ParameterList.add(new Parameter("DBName", databaseName));
        ParameterList.add(new Parameter("IDReceipt", String.valueOf(idReceipt)));
        url += Utility.CreateUrlString(ParameterList);
        GetNewDataFromWebService(url);
    }

    public void CashTransactionMAIN() {
        // Sends the three settings to CashTransactionMAIN.
        pd.show();

        sharedPref = PreferenceManager.getDefaultSharedPreferences(context);
        String url = UrlPrefix + "CashTransactionMAIN";
        String serverAddress = sharedPref.getString("IPString", "");
        String databaseName = sharedPref.getString("DBName", "");
        int idCompany = sharedPref.getInt("IDCompany", 0);

        AsyncHttpClient client = new AsyncHttpClient();
        client.setTimeout(60000); // set default connection timeout as 60 seconds
        RequestParams params = new RequestParams();
        ParameterList = new ArrayList<>();
        ParameterList.add(new Parameter("IPString", serverAddress));
        ParameterList.add(new Parameter("DBName", databaseName));
        ParameterList.add(new Parameter("IDCompany", Integer.toString(idCompany)));
        url += Utility.CreateUrlString(ParameterList);
        GetNewDataFromWebService(url);
    }

    public void BankTransactionMAIN() {
        // Sends the three settings to BankTransactionMAIN.
        pd.show();

        sharedPref = PreferenceManager.getDefaultSharedPreferences(context);
        String url = UrlPrefix + "BankTransactionMAIN";
        String serverAddress = sharedPref.getString("IPString", "");
        String databaseName = sharedPref.getString("DBName", "");
        int idCompany = sharedPref.getInt("IDCompany", 0);

        AsyncHttpClient client = new AsyncHttpClient();
        client.setTimeout(60000); // set default connection timeout as 60 seconds
        RequestParams params = new RequestParams();
        ParameterList = new ArrayList<>();
        ParameterList.add(new Parameter("IPString", serverAddress));
        ParameterList.add(new Parameter("DBName", databaseName));
        ParameterList.add(new Parameter("IDCompany", Integer.toString(idCompany)));
        url += Utility.CreateUrlString(ParameterList);
        GetNewDataFromWebService(url);
    }

    public void LabHistoryMAIN() {
        // Sends the three settings to LabHistoryMAIN, with no patient or account filter.
        pd.show();

        sharedPref = PreferenceManager.getDefaultSharedPreferences(context);
        String url = UrlPrefix + "LabHistoryMAIN";
        String serverAddress = sharedPref.getString("IPString", "");
        String databaseName = sharedPref.getString("DBName", "");
        int idCompany = sharedPref.getInt("IDCompany", 0);

        AsyncHttpClient client = new AsyncHttpClient();
        client.setTimeout(60000); // set default connection timeout as 60 seconds
        RequestParams params = new RequestParams();
        ParameterList = new ArrayList<>();
        ParameterList.add(new Parameter("IPString", serverAddress));
        ParameterList.add(new Parameter("DBName", databaseName));
        ParameterList.add(new Parameter("IDCompany", Integer.toString(idCompany)));
        url += Utility.CreateUrlString(ParameterList);
        GetNewDataFromWebService(url);
    }

    public void HospitalizationHistoryMAIN() {
        // The endpoint is GetHospitalizationListMAIN; the name of this method differs from it.
        // Only the three settings are sent.
        pd.show();

        sharedPref = PreferenceManager.getDefaultSharedPreferences(context);
        String url = UrlPrefix + "GetHospitalizationListMAIN";
        String serverAddress = sharedPref.getString("IPString", "");
        String databaseName = sharedPref.getString("DBName", "");
        int idCompany = sharedPref.getInt("IDCompany", 0);

        AsyncHttpClient client = new AsyncHttpClient();
        client.setTimeout(60000); // set default connection timeout as 60 seconds
        RequestParams params = new RequestParams();
        ParameterList = new ArrayList<>();
        ParameterList.add(new Parameter("IPString", serverAddress));
        ParameterList.add(new Parameter("DBName", databaseName));
        ParameterList.add(new Parameter("IDCompany", Integer.toString(idCompany)));
        url += Utility.CreateUrlString(ParameterList);
        GetNewDataFromWebService(url);
    }

    public void GetSurveys() {
        // Sends the three settings to GetSurveys.
        pd.show();

        sharedPref = PreferenceManager.getDefaultSharedPreferences(context);
        String url = UrlPrefix + "GetSurveys";
        String serverAddress = sharedPref.getString("IPString", "");
        String databaseName = sharedPref.getString("DBName", "");
        int idCompany = sharedPref.getInt("IDCompany", 0);

        AsyncHttpClient client = new AsyncHttpClient();
        client.setTimeout(60000); // set default connection timeout as 60 seconds
        RequestParams params = new RequestParams();
        ParameterList = new ArrayList<>();
        ParameterList.add(new Parameter("IPString", serverAddress));
        ParameterList.add(new Parameter("DBName", databaseName));
        ParameterList.add(new Parameter("IDCompany", Integer.toString(idCompany)));
        url += Utility.CreateUrlString(ParameterList);
        GetNewDataFromWebService(url);
    }

    public void GetSurveyQuestionResults(int idSurvey) {
        // Sends only two pairs, IPString and IDSurvey, with no database name or company id;
        // idSurvey 4 gives IPString followed by IDSurvey 4.
        pd.show();

        sharedPref = PreferenceManager.getDefaultSharedPreferences(context);
        String url = UrlPrefix + "GetSurveyQuestionResults";
        String serverAddress = sharedPref.getString("IPString", "");

        AsyncHttpClient client = new AsyncHttpClient();
        client.setTimeout(60000); // set default connection timeout as 60 seconds
        RequestParams params = new RequestParams();
        ParameterList = new ArrayList<>();
        ParameterList.add(new Parameter("IPString", serverAddress));
        ParameterList.add(new Parameter("IDSurvey", Integer.toString(idSurvey)));
        url += Utility.CreateUrlString(ParameterList);
        GetNewDataFromWebService(url);
    }

    public void VendorExtractsMAIN() {
        // Same endpoint as CustomerExtractsMAIN, with the literal AccountType 2 appended after the
        // three settings.
        pd.show();

        sharedPref = PreferenceManager.getDefaultSharedPreferences(context);
        String url = UrlPrefix + "TransactionListMAIN";
        String databaseName = sharedPref.getString("DBName", "");
        String serverAddress = sharedPref.getString("IPString", "");
        int idCompany = sharedPref.getInt("IDCompany", 0);

        AsyncHttpClient client = new AsyncHttpClient();
        client.setTimeout(60000); // set default connection timeout as 60 seconds
        RequestParams params = new RequestParams();
        ParameterList = new ArrayList<>();
        ParameterList.add(new Parameter("IPString", serverAddress));
        ParameterList.add(new Parameter("DBName", databaseName));
        ParameterList.add(new Parameter("IDCompany", Integer.toString(idCompany)));
        ParameterList.add(new Parameter("AccountType", Integer.toString(2)));
        url += Utility.CreateUrlString(ParameterList);
        GetNewDataFromWebService(url);
    }

    public void ToDoTaskREPORT() {
        pd.show();

        sharedPref = PreferenceManager.getDefaultSharedPreferences(context);
        String url = UrlPrefix + "ToDoTaskREPORT";
        String serverAddress = sharedPref.getString("IPString", "");
        String databaseName = sharedPref.getString("DBName", "");
        int idCompany = sharedPref.getInt("IDCompany", 0);

        AsyncHttpClient client = new AsyncHttpClient();
        client.setTimeout(60000); // set default connection timeout as 60 seconds
        RequestParams params = new RequestParams();
        ParameterList = new ArrayList<>();
        ParameterList.add(new Parameter("IPString", serverAddress));
        ParameterList.add(new Parameter("DBName", databaseName));
        ParameterList.add(new Parameter("IDCompany", Integer.toString(idCompany)));
        url += Utility.CreateUrlString(ParameterList);
        GetNewDataFromWebService(url);
    }

    public void GetTaskList(String StartDate, String EndDate, int IndexValue, String SearchKey) {
        pd.show();
        sharedPref = PreferenceManager.getDefaultSharedPreferences(context);
        String url = UrlPrefix + "ToDoTaskDateRangeREPORT";
        String serverAddress = sharedPref.getString("IPString", "");
        String databaseName = sharedPref.getString("DBName", "");
        int idCompany = sharedPref.getInt("IDCompany", 0);
        AsyncHttpClient client = new AsyncHttpClient();
        client.setTimeout(60000); // set default connection timeout as 60 seconds
        RequestParams params = new RequestParams();
        ParameterList = new ArrayList<>();
        ParameterList.add(new Parameter("IPString", serverAddress));
        ParameterList.add(new Parameter("DBName", databaseName));
        ParameterList.add(new Parameter("IDCompany", Integer.toString(idCompany)));
        ParameterList.add(new Parameter("StartDate", StartDate));
        ParameterList.add(new Parameter("EndDate", EndDate));
        ParameterList.add(new Parameter("Index", Integer.toString(IndexValue)));
        ParameterList.add(new Parameter("Key", SearchKey));
        url += Utility.CreateUrlString(ParameterList);
        GetNewDataFromWebService(url);
    }

    public void CashDailyREPORT() {
        // Sends the three settings to CashDailyREPORT.
        pd.show();

        sharedPref = PreferenceManager.getDefaultSharedPreferences(context);
        String url = UrlPrefix + "CashDailyREPORT";
        String serverAddress = sharedPref.getString("IPString", "");
        String databaseName = sharedPref.getString("DBName", "");
        int idCompany = sharedPref.getInt("IDCompany", 0);

        AsyncHttpClient client = new AsyncHttpClient();
        client.setTimeout(60000); // set default connection timeout as 60 seconds
        RequestParams params = new RequestParams();
        ParameterList = new ArrayList<>();
        ParameterList.add(new Parameter("IPString", serverAddress));
        ParameterList.add(new Parameter("DBName", databaseName));
        ParameterList.add(new Parameter("IDCompany", Integer.toString(idCompany)));
        url += Utility.CreateUrlString(ParameterList);
        GetNewDataFromWebService(url);
    }

    public void BalanceCustomerListREPORT() {
        // Sends the three settings to BalanceCustomerListREPORT.
        pd.show();

        sharedPref = PreferenceManager.getDefaultSharedPreferences(context);
        String url = UrlPrefix + "BalanceCustomerListREPORT";
        String serverAddress = sharedPref.getString("IPString", "");
        String databaseName = sharedPref.getString("DBName", "");
        int idCompany = sharedPref.getInt("IDCompany", 0);

        AsyncHttpClient client = new AsyncHttpClient();
        client.setTimeout(60000); // set default connection timeout as 60 seconds
        RequestParams params = new RequestParams();
        ParameterList = new ArrayList<>();
        ParameterList.add(new Parameter("IPString", serverAddress));
        ParameterList.add(new Parameter("DBName", databaseName));
        ParameterList.add(new Parameter("IDCompany", Integer.toString(idCompany)));
        url += Utility.CreateUrlString(ParameterList);
        GetNewDataFromWebService(url);
    }

    public void BalanceVendorListREPORT() {
        // Sends the three settings to BalanceVendorListREPORT.
        pd.show();

        sharedPref = PreferenceManager.getDefaultSharedPreferences(context);
        String url = UrlPrefix + "BalanceVendorListREPORT";
        String serverAddress = sharedPref.getString("IPString", "");
        String databaseName = sharedPref.getString("DBName", "");
        int idCompany = sharedPref.getInt("IDCompany", 0);

        AsyncHttpClient client = new AsyncHttpClient();
        client.setTimeout(60000); // set default connection timeout as 60 seconds
        RequestParams params = new RequestParams();
        ParameterList = new ArrayList<>();
        ParameterList.add(new Parameter("IPString", serverAddress));
        ParameterList.add(new Parameter("DBName", databaseName));
        ParameterList.add(new Parameter("IDCompany", Integer.toString(idCompany)));
        url += Utility.CreateUrlString(ParameterList);
        GetNewDataFromWebService(url);
    }

    public void ProductSummaryREPORT() {
        // Sends the three settings to ProductSummaryREPORT.
        pd.show();

        sharedPref = PreferenceManager.getDefaultSharedPreferences(context);
        String url = UrlPrefix + "ProductSummaryREPORT";
        String serverAddress = sharedPref.getString("IPString", "");
        String databaseName = sharedPref.getString("DBName", "");
        int idCompany = sharedPref.getInt("IDCompany", 0);

        AsyncHttpClient client = new AsyncHttpClient();
        client.setTimeout(60000); // set default connection timeout as 60 seconds
        RequestParams params = new RequestParams();
        ParameterList = new ArrayList<>();
        ParameterList.add(new Parameter("IPString", serverAddress));
        ParameterList.add(new Parameter("DBName", databaseName));
        ParameterList.add(new Parameter("IDCompany", Integer.toString(idCompany)));
        url += Utility.CreateUrlString(ParameterList);
        GetNewDataFromWebService(url);
    }

    public void OutGoingsREPORT() {
        // Sends the three settings to OutGoingsREPORT.
        pd.show();

        sharedPref = PreferenceManager.getDefaultSharedPreferences(context);
        String url = UrlPrefix + "OutGoingsREPORT";
        String serverAddress = sharedPref.getString("IPString", "");
        String databaseName = sharedPref.getString("DBName", "");
        int idCompany = sharedPref.getInt("IDCompany", 0);

        AsyncHttpClient client = new AsyncHttpClient();
        client.setTimeout(60000); // set default connection timeout as 60 seconds
        RequestParams params = new RequestParams();
        ParameterList = new ArrayList<>();
        ParameterList.add(new Parameter("IPString", serverAddress));
        ParameterList.add(new Parameter("DBName", databaseName));
        ParameterList.add(new Parameter("IDCompany", Integer.toString(idCompany)));
        url += Utility.CreateUrlString(ParameterList);
        GetNewDataFromWebService(url);
    }

    public void Top30CustomersWithTheMostVisitEXTRA() {
        // Sends the three settings to Top30CustomersWithTheMostVisitEXTRA; no count is sent, so
        // the server decides how many rows come back.
        pd.show();

        sharedPref = PreferenceManager.getDefaultSharedPreferences(context);
        String url = UrlPrefix + "Top30CustomersWithTheMostVisitEXTRA";
        String serverAddress = sharedPref.getString("IPString", "");
        String databaseName = sharedPref.getString("DBName", "");
        int idCompany = sharedPref.getInt("IDCompany", 0);

        AsyncHttpClient client = new AsyncHttpClient();
        client.setTimeout(60000); // set default connection timeout as 60 seconds
        RequestParams params = new RequestParams();
        ParameterList = new ArrayList<>();
        ParameterList.add(new Parameter("IPString", serverAddress));
        ParameterList.add(new Parameter("DBName", databaseName));
        ParameterList.add(new Parameter("IDCompany", Integer.toString(idCompany)));
        url += Utility.CreateUrlString(ParameterList);
        GetNewDataFromWebService(url);
    }

    public void DontComeVisitEXTRA() {
        // Sends the three settings to DontComeVisitEXTRA.
        pd.show();

        sharedPref = PreferenceManager.getDefaultSharedPreferences(context);
        String url = UrlPrefix + "DontComeVisitEXTRA";
        String serverAddress = sharedPref.getString("IPString", "");
        String databaseName = sharedPref.getString("DBName", "");
        int idCompany = sharedPref.getInt("IDCompany", 0);

        AsyncHttpClient client = new AsyncHttpClient();
        client.setTimeout(60000); // set default connection timeout as 60 seconds
        RequestParams params = new RequestParams();
        ParameterList = new ArrayList<>();
        ParameterList.add(new Parameter("IPString", serverAddress));
        ParameterList.add(new Parameter("DBName", databaseName));
        ParameterList.add(new Parameter("IDCompany", Integer.toString(idCompany)));
        url += Utility.CreateUrlString(ParameterList);
        GetNewDataFromWebService(url);
    }

    public void Top30CustomersWithTheMostAppointmentEXTRA() {
        // Sends the three settings to Top30CustomersWithTheMostAppointmentEXTRA.
        pd.show();

        sharedPref = PreferenceManager.getDefaultSharedPreferences(context);
        String url = UrlPrefix + "Top30CustomersWithTheMostAppointmentEXTRA";
        String serverAddress = sharedPref.getString("IPString", "");
        String databaseName = sharedPref.getString("DBName", "");
        int idCompany = sharedPref.getInt("IDCompany", 0);

        AsyncHttpClient client = new AsyncHttpClient();
        client.setTimeout(60000); // set default connection timeout as 60 seconds
        RequestParams params = new RequestParams();
        ParameterList = new ArrayList<>();
        ParameterList.add(new Parameter("IPString", serverAddress));
        ParameterList.add(new Parameter("DBName", databaseName));
        ParameterList.add(new Parameter("IDCompany", Integer.toString(idCompany)));
        url += Utility.CreateUrlString(ParameterList);
        GetNewDataFromWebService(url);
    }

    public void Top30BestSellingProductsEXTRA() {
        // Sends the three settings to Top30BestSellingProductsEXTRA.
        pd.show();

        sharedPref = PreferenceManager.getDefaultSharedPreferences(context);
        String url = UrlPrefix + "Top30BestSellingProductsEXTRA";
        String serverAddress = sharedPref.getString("IPString", "");
        String databaseName = sharedPref.getString("DBName", "");
        int idCompany = sharedPref.getInt("IDCompany", 0);

        AsyncHttpClient client = new AsyncHttpClient();
        client.setTimeout(60000); // set default connection timeout as 60 seconds
        RequestParams params = new RequestParams();
        ParameterList = new ArrayList<>();
        ParameterList.add(new Parameter("IPString", serverAddress));
        ParameterList.add(new Parameter("DBName", databaseName));
        ParameterList.add(new Parameter("IDCompany", Integer.toString(idCompany)));
        url += Utility.CreateUrlString(ParameterList);
        GetNewDataFromWebService(url);
    }

    public void LessThanMinStockProductsEXTRA() {
        // Sends the three settings to LessThanMinStockProductsEXTRA; no threshold is sent from
        // here.
        pd.show();

        sharedPref = PreferenceManager.getDefaultSharedPreferences(context);
        String url = UrlPrefix + "LessThanMinStockProductsEXTRA";
        String serverAddress = sharedPref.getString("IPString", "");
        String databaseName = sharedPref.getString("DBName", "");
        int idCompany = sharedPref.getInt("IDCompany", 0);

        AsyncHttpClient client = new AsyncHttpClient();
        client.setTimeout(60000); // set default connection timeout as 60 seconds
        RequestParams params = new RequestParams();
        ParameterList = new ArrayList<>();
        ParameterList.add(new Parameter("IPString", serverAddress));
        ParameterList.add(new Parameter("DBName", databaseName));
        ParameterList.add(new Parameter("IDCompany", Integer.toString(idCompany)));
        url += Utility.CreateUrlString(ParameterList);
        GetNewDataFromWebService(url);
    }

    public void ExpiredExpirationDateProductsEXTRA() {
        // Sends the three settings to ExpiredExpirationDateProductsEXTRA.
        pd.show();

        sharedPref = PreferenceManager.getDefaultSharedPreferences(context);
        String url = UrlPrefix + "ExpiredExpirationDateProductsEXTRA";
        String serverAddress = sharedPref.getString("IPString", "");
        String databaseName = sharedPref.getString("DBName", "");
        int idCompany = sharedPref.getInt("IDCompany", 0);

        AsyncHttpClient client = new AsyncHttpClient();
        client.setTimeout(60000); // set default connection timeout as 60 seconds
        RequestParams params = new RequestParams();
        ParameterList = new ArrayList<>();
        ParameterList.add(new Parameter("IPString", serverAddress));
        ParameterList.add(new Parameter("DBName", databaseName));
        ParameterList.add(new Parameter("IDCompany", Integer.toString(idCompany)));
        url += Utility.CreateUrlString(ParameterList);
        GetNewDataFromWebService(url);
    }

    public void OncomingExpirationDateProductsEXTRA() {
        // Sends the three settings to OncomingExpirationDateProductsEXTRA; no date window is sent
        // from here.
        pd.show();

        sharedPref = PreferenceManager.getDefaultSharedPreferences(context);
        String url = UrlPrefix + "OncomingExpirationDateProductsEXTRA";
        String serverAddress = sharedPref.getString("IPString", "");
        String databaseName = sharedPref.getString("DBName", "");
        int idCompany = sharedPref.getInt("IDCompany", 0);

        AsyncHttpClient client = new AsyncHttpClient();
        client.setTimeout(60000); // set default connection timeout as 60 seconds
        RequestParams params = new RequestParams();
        ParameterList = new ArrayList<>();
        ParameterList.add(new Parameter("IPString", serverAddress));
        ParameterList.add(new
                Parameter("DBName", databaseName));
        ParameterList.add(new Parameter("IDCompany", Integer.toString(idCompany)));
        url += Utility.CreateUrlString(ParameterList);
        GetNewDataFromWebService(url);
    }

    public void PostPacsHistoryListMAIN() {
        // The first of the four Post methods; their results arrive in postResult through the post
        // callbacks, not in jdata.
        pd.show();

        // ClinicCode is read at call time and escaped before it is placed between the quotes of
        // the query.
        String clinicCode = escapeQueryString(PreferenceManager.getDefaultSharedPreferences(context).getString("ClinicCode", ""));

        // The clinic code goes inside a quoted string literal, and the braces list the fields the
        // server should return. Only this list query asks for ownerName. With code C1 the call
        // reads pacsHistoryList(code:"C1").
        String query = "query { pacsHistoryList(code:\"" + clinicCode + "\") { ownerName, iDPacsRequest, iDAccount, iDAnimal, iDDoctorAccount, requestDate, patient, pacsGroup, pacsCode, doctorName, requestReason, description, modality, iDPacsCode, pacsView { status, message } } }";

        PostRequestToWebService(query);
    }

    public void PostPatientPacsHistoryByIDAnimalMAIN(int idAnimal) {
        pd.show();

        String clinicCode = escapeQueryString(PreferenceManager.getDefaultSharedPreferences(context).getString("ClinicCode", ""));

        // idAnimal is an int, so it is written unquoted and needs no escaping: code C1 with
        // idAnimal 42 gives pacsHistoryList(code:"C1", animalID:42).
        String query = "query { pacsHistoryList(code:\"" + clinicCode + "\", animalID:" + idAnimal + ") { iDPacsRequest, iDAccount, iDAnimal, iDDoctorAccount, requestDate, patient, pacsGroup, pacsCode, doctorName, requestReason, description, modality, iDPacsCode, pacsView { status, message } } }";

        PostRequestToWebService(query);
    }

    public void PostCustomerPacsHistoryByIDAccountMAIN(int idAccount) {
        pd.show();

        String clinicCode = escapeQueryString(PreferenceManager.getDefaultSharedPreferences(context).getString("ClinicCode", ""));

        // Same as the animal query, but filtered by accountID: code C1 with idAccount 31 gives
        // pacsHistoryList(code:"C1", accountID:31).
        String query = "query { pacsHistoryList(code:\"" + clinicCode + "\", accountID:" + idAccount + ") { iDPacsRequest, iDAccount, iDAnimal, iDDoctorAccount, requestDate, patient, pacsGroup, pacsCode, doctorName, requestReason, description, modality, iDPacsCode, pacsView { status, message } } }";

        PostRequestToWebService(query);
    }

    public void PostAllPatientPacsHistory(int iDPacsCode, String pacsCode, int animalID) {
        pd.show();
        // Asks for one study's view, and the answer carries only status and message. No
        // preferences are read, so no clinic code is sent. For example, 5, X"1 and 9 give
        // pacsView(pacsCodeID:5, pacsCode:"X\"1", animalID:9).
        String query = "query { pacsView(pacsCodeID:" + iDPacsCode + ", pacsCode:\"" + escapeQueryString(pacsCode) + "\", animalID:" + animalID + ") { status, message } }";
        PostRequestToWebService(query);
    }

    public void ProductListEXTRA(int pageIndex, String textFilter) {
        // The endpoint is ProductListByFilterMAIN; the parameters match CustomerListByFilterMAIN,
        // with Index and Key after the three settings.
        pd.show();

        sharedPref = PreferenceManager.getDefaultSharedPreferences(context);
        String url = UrlPrefix + "ProductListByFilterMAIN";
        String serverAddress = sharedPref.getString("IPString", "");
        String databaseName = sharedPref.getString("DBName", "");
        int idCompany = sharedPref.getInt("IDCompany", 0);

        ParameterList = new ArrayList<>();
        ParameterList.add(new Parameter("IPString", serverAddress));
        ParameterList.add(new Parameter("DBName", databaseName));
        ParameterList.add(new Parameter("IDCompany", Integer.toString(idCompany)));
        ParameterList.add(new Parameter("Index", Integer.toString(pageIndex)));
        ParameterList.add(new Parameter("Key", textFilter));
        url += Utility.CreateUrlString(ParameterList);

        AsyncHttpClient client = new AsyncHttpClient();
        client.setTimeout(60000); // set default connection timeout as 60 seconds
        RequestParams params = new RequestParams();
        GetNewDataFromWebService(url);
    }

    /**
     * The get callbacks serve the Volley and loopj GET or form paths, loginUser included. The post
     * callbacks serve the JSON query path and PostDataToWebService. In every call shown in this
     * class, the dialog has already been dismissed when a callback runs.
     */
    public interface WebServiceRequestListener {
        /**
         * On the Volley path jdata is non-null when this runs; on the loopj GET path it can be
         * null.
         */
        void getRequestFinished();

        /**
         * The first argument receives a *_message resource and the second its shorter counterpart,
         * for example connection_failure_message then connection_failure for a transport error.
         */
        void getRequestFailed(String message, String messageDesc);

        /**
         * After a JSON query the result is in postResult; after PostDataToWebService it is in
         * jdata.
         */
        void postRequestFinished();

        /**
         * Receives the server_error pair for any failed query response, and the app_error pair
         * when the request could not be built or the answer could not be parsed.
         */
        void postRequestFailed(String message, String messageDesc);
    }
}
