/*
 * Fetches and parses a VAST ad document on a background thread and hands the outcome to a Response
 * callback on the main thread. doInBackground passes the first string to parse, which runs a
 * VASTProcessor on it, and stores any thrown exception in eventualException instead of letting it
 * escape. onPostExecute pings the error URLs the model reports, using a code derived from that
 * exception and the model's interrupted flag. It then calls either publishError or publishResult,
 * and both do nothing once the task is cancelled or when no callback is set.
 */
package com.gardenor.webediads.player.vast;

import android.os.AsyncTask;

import com.gardenor.util.network.NetworkUtil;
import com.gardenor.webediads.player.vast.errors.UnknownException;

import java.io.IOException;
import java.util.List;

import javax.xml.parsers.ParserConfigurationException;

import org.torroza.sourcekit.util.XmlOutput;
import org.torroza.sourcekit.vast.model.VASTErrors;
import org.torroza.sourcekit.vast.model.VASTModel;
import org.torroza.sourcekit.vast.processor.VASTProcessor;

/**
 * Thread to parse the vast document
 */
public class VASTClient extends AsyncTask<String, Void, VASTModel> {
    /**
     * Written on the worker thread and read in onPostExecute; null means the parse did not throw.
     */
    protected Exception eventualException;
    private Response response;

    public VASTClient(Response response) {
        this.setOnResponse(response);
    }

    @Override
    protected VASTModel doInBackground(String... params) {
        // A missing argument is stored as an exception rather than thrown, so it reaches the
        // callback through the same error path as a parse failure.
        if (params == null || params.length == 0) {
            this.eventualException = new IllegalArgumentException("No VAST document to parse");
            return null;
        }

        try {
            final String adTag = params[0];
            return this.parse(adTag);
        } catch (Exception exc) {
            exc.printStackTrace();
            this.eventualException = exc;
            return null;
        }
    }

    @Override
    protected void onPostExecute(VASTModel result) {
        super.onPostExecute(result);

        if (result != null) {
            // ##### Ping #####
            // VAST error codes reported to the error URLs
            int errorCode = 403;

            // The code starts at 403 and is narrowed by exception type, and an interrupted model
            // overrides any of them: for example an IOException gives 303, but 301 if the model is
            // interrupted.
            if (eventualException instanceof IllegalArgumentException || eventualException instanceof IOException) {
                errorCode = 303;
            } else if (eventualException instanceof ParserConfigurationException) {
                errorCode = 100;
            }

            if (result.isInterrupted) {
                errorCode = 301;
            }

            List<String> hitURLs = VASTErrors.format(result.getErrorOnVAST(), errorCode);
            NetworkUtil.hit(hitURLs);
            if (hitURLs != null && !hitURLs.isEmpty()){
                // The document is written out only when at least one error URL was produced.
                XmlOutput.write(result.getVastsDocument(), "some-error");
            }
        }

        // A null result with no stored exception still reaches the callback, as an
        // UnknownException.
        if (this.eventualException != null || result == null) {
            Exception exception = this.eventualException != null ? this.eventualException : new UnknownException("Unknown Exception from VASTParsingTask");
            this.publishError(exception);

        } else {
            this.publishResult(result);
        }
    }

    protected VASTModel parse(String url) throws IOException, ParserConfigurationException {
        VASTProcessor processor = new VASTProcessor();
        return processor.processURL(url);
    }

    public void setOnResponse(Response response) {
        this.response = response;
    }

    protected void publishError(Exception exc) {
        // A cancelled task reports nothing, so a caller that cancelled it gets no late callback.
        if (this.response != null && !this.isCancelled()) {
            this.response.onVASTError(exc);
        }
    }

    protected void publishResult(VASTModel models) {
        if (this.response != null && !this.isCancelled()) {
            try {
                // A callback that throws is turned into an onVASTError call on the same response.
                this.response.onVASTSuccess(models);
            } catch (Exception exc) {
                this.publishError(exc);
            }
        }
    }

    public interface Response {
        void onVASTSuccess(VASTModel models);

        void onVASTError(Exception exc);
    }
}
