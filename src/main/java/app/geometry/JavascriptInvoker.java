package app.geometry;

import android.app.Activity;
import android.content.Context;
import android.view.View;

import com.dorvetec.ohbike.ohbikewebview.SharingOSWebView;

public class JavascriptInvoker {
    /**
     * Both casts are preconditions: the context must be an Activity and the view an instance of
     * the imported web view class. Example: f with {"a","b"} loads javascript:f('a','b'); a null
     * array loads javascript:f().
     */
    public static void callJavascript(Context context, final View webView, final String functionName, final String[] parameters) {
        ((Activity)context).runOnUiThread(new Runnable() {
            @Override
            public void run() {
		        StringBuffer command = new StringBuffer("javascript:");
		        command.append(functionName + "(");
		        String[] args = parameters;
                int length = args == null ? 0 : args.length;
                for(int ix = 0; ix < length; ix++) {
                    if(ix == 0) { command.append("'" + escapeJsString(args[ix]) + "'"); }
                    else { command.append(",'" + escapeJsString(args[ix]) + "'"); }
                }
		        command.append(")");
		        ((SharingOSWebView)webView).loadUrl(command.toString(),null);
            }
        });
    }

    private static String escapeJsString(String value) {
        String text = String.valueOf(value);
        StringBuilder out = new StringBuilder(text.length() + 16);
        for (int i = 0; i < text.length(); i++) {
            char ch = text.charAt(i);
            if (ch == '\\' || ch == '\'' || ch == '"' || ch == '%' || ch == '<' || ch == '>'
                    || ch < 0x20 || ch == 0x7f || ch == '\u2028' || ch == '\u2029') {
                out.append(String.format("\\u%04x", (int) ch));
            } else {
                out.append(ch);
            }
        }
        return out.toString();
    }
}
