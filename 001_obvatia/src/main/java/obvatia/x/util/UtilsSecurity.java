/*
 * Checks a captcha answer by posting it, with a secret key, to a verification web service and
 * reading whether the reply reports success. The service address comes from a JSF init parameter,
 * with a default when none is set. Every failure, from a bad address to a network error, returns
 * false instead of throwing.
 */
package obvatia.x.util;

import java.io.BufferedReader;
import java.io.DataOutputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.Serializable;
import java.net.MalformedURLException;
import java.net.URL;
import java.net.URLEncoder;

import javax.enterprise.context.ApplicationScoped;
import javax.faces.context.FacesContext;
import javax.inject.Named;
import javax.net.ssl.HttpsURLConnection;

/**
 * <p>
 * Security related helper methods.
 * </p>
 *
 */
@Named
@ApplicationScoped
public class UtilsSecurity implements Serializable {

    private static WebClientLogger logger = new WebClientLogger(UtilsSecurity.class);

    /**
     * Verifies a captcha response at the configured verification service.
     *
     * @param challengeResponse the response sent by the client
     * @param captchaPrivateKey the secret key for the verification service
     * @return true if the service reports success, false otherwise
     */
    public static boolean isValidCaptchaResponse(String challengeResponse, String captchaPrivateKey) {

        // Needs a current JSF request, since the address is read from its external context.
        String urlCheckGoogleCaptcha = FacesContext.getCurrentInstance()
                .getExternalContext().getInitParameter("urlCheckGoogleCaptcha");
        if (urlCheckGoogleCaptcha == null) {
            urlCheckGoogleCaptcha = "https://www.google.com/recaptcha/api/siteverify";
        }

        URL url = null;
        try {
            url = new URL(urlCheckGoogleCaptcha);
        } catch (MalformedURLException ex) {
            logger.error("Malformed captcha verification URL: " + urlCheckGoogleCaptcha, ex);
            return false;
        }

        HttpsURLConnection con = null;
        try {
            // The cast requires the configured address to use https.
            con = (HttpsURLConnection) url.openConnection();
            con.setRequestMethod("POST");
            con.setConnectTimeout(5000);
            // String.valueOf sends a null argument as the text "null", and encoding makes "a b&c"
            // travel as "a+b%26c".
            String postParams = "secret=" + URLEncoder.encode(String.valueOf(captchaPrivateKey), "UTF-8")
                    + "&response=" + URLEncoder.encode(String.valueOf(challengeResponse), "UTF-8");
            con.setDoOutput(true);

            DataOutputStream wr = new DataOutputStream(con.getOutputStream());
            wr.writeBytes(postParams);
            wr.flush();
            wr.close();

            InputStreamReader in = new InputStreamReader(con.getInputStream());
            BufferedReader br = new BufferedReader(in);
            String text = "";
            // the line holding "success" decides the result
            while ((text = br.readLine()) != null) {
                // A reply line such as "success": true gives true, while "success": false gives
                // false.
                if (text.contains("success")) {
                    return text.contains("true");
                }
            }
            return false;
        } catch (IOException ex) {
            // Also reached when the service answers with an HTTP error status, since
            // getInputStream then throws.
            logger.error("IOException: " + ex.getMessage(), ex);
            return false;
        } finally {
            // Runs on every return path, including the early return inside the loop.
            if (con != null) {
                con.disconnect();
            }
        }

    }
}
