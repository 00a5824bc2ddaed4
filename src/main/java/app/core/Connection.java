/*
 * Builds a UTF-8 form body from a map, POSTs it with fixed timeouts and reads the answer. validate
 * is a separate check that post itself never calls.
 */
package app.core;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.MalformedURLException;
import java.net.URL;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.util.Map;

import api.ApiException;

/**
 * One HTTP exchange with the SDK's server: the request's parameters go as a form POST to the url,
 * and the answer's body comes back as text.
 */
public final class Connection
{

    /**
     * Used for both the connect timeout and the read timeout, 15 seconds each.
     */
    public static final int TIMEOUT_MS = 15000;

    public final String url;

    public Connection(String url)
    {
        this.url = url;
    }

    /**
     * Checks that the url is an http(s) address before anything is sent.
     */
    public void validate() throws MalformedURLException, ApiException
    {
        if(url == null)
            throw new MalformedURLException("no url");
        String protocol = new URL(url).getProtocol();
        if(!"http".equals(protocol) && !"https".equals(protocol))
            throw new ApiException("Not an http address: " + url);
    }

    /**
     * Sends the parameters and gives the body of a 2xx answer; any other answer or an I/O failure
     * is an ApiException.
     */
    public String post(Map<?, ?> params) throws ApiException
    {
        StringBuilder form = new StringBuilder();
        for(Map.Entry<?, ?> entry : params.entrySet())
        {
            // Null values are skipped, so {a=1, b=null, c="x y"} becomes a=1&c=x+y.
            if(entry.getValue() == null)
                continue;
            if(form.length() > 0)
                form.append('&');
            form.append(URLEncoder.encode(String.valueOf(entry.getKey()), StandardCharsets.UTF_8))
                .append('=')
                .append(URLEncoder.encode(String.valueOf(entry.getValue()), StandardCharsets.UTF_8));
        }
        HttpURLConnection connection = null;
        try
        {
            connection = (HttpURLConnection)new URL(url).openConnection();
            connection.setConnectTimeout(TIMEOUT_MS);
            connection.setReadTimeout(TIMEOUT_MS);
            connection.setRequestMethod("POST");
            connection.setDoOutput(true);
            connection.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
            byte[] body = form.toString().getBytes(StandardCharsets.UTF_8);
            try(OutputStream out = connection.getOutputStream())
            {
                out.write(body);
            }
            int code = connection.getResponseCode();
            // For codes of 400 and up the body comes from the error stream. 1xx and 3xx answers
            // are still read, then rejected below.
            InputStream in = code >= 400 ? connection.getErrorStream() : connection.getInputStream();
            String text = read(in);
            // The body is read before the status check so the exception text can carry the
            // server's answer.
            if(code < 200 || code >= 300)
                throw new ApiException("HTTP " + code + ": " + text);
            return text;
        }
        catch(IOException e)
        {
            // Only IOExceptions are wrapped here. The ApiException thrown above passes through
            // unchanged.
            throw new ApiException("Request to " + url + " failed", e);
        }
        finally
        {
            // Runs on success and on failure alike.
            if(connection != null)
                connection.disconnect();
        }
    }

    private static String read(InputStream in) throws IOException
    {
        // getErrorStream can return null when there is no error body; that case reads as an empty
        // string.
        if(in == null)
            return "";
        try(InputStream stream = in)
        {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buffer = new byte[4096];
            int n;
            while((n = stream.read(buffer)) != -1)
                out.write(buffer, 0, n);
            // All bytes are gathered before decoding, so a multi-byte UTF-8 character split across
            // reads still decodes intact.
            return out.toString("UTF-8");
        }
    }
}
