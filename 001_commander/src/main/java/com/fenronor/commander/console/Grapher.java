/*
 * Fetches a graph image for one depot object from the workbench server on its own thread and shows
 * it in the console's graphDisplay component. run reads the proximity and internal-view settings
 * from the console, calls makeRequest up to three times, and builds an Image from the returned
 * bytes. makeRequest sends the object's mapref URI, depot, entity class and the two settings as
 * query parameters. It reports most failures through an error dialog and returns an empty array,
 * but it passes authorization failures back to run for a retry.
 */
package com.fenronor.commander.console;

import com.fenronor.commander.utils.AuthorizationFailureException;
import com.fenronor.commander.utils.HttpClientException;
import com.fenronor.commander.utils.WorkbenchHttpClient;
import com.fenronor.commander.utils.WorkbenchHttpClientFactory;
import com.fenronor.ctl.authentication.IUserInfo;
import com.fenronor.ctl.authentication.PromptCancelledException;
import com.fenronor.ctl.common.DepotObject;

import java.awt.Image;
import java.io.IOException;
import java.net.MalformedURLException;
import java.net.URL;
import java.util.HashMap;
import java.util.Map;

public class Grapher extends Thread {
    
    private final Console parent;
    private final DepotObject context;
    /**
     * Looked up once in the constructor and reused for every status text and icon update in run.
     */
    private final Object graphDisplay;

    public Grapher(Console parent,DepotObject object){
        this.parent=parent;
        context = object;
        graphDisplay = parent.find("graphDisplay");
    }

    public void run(){
        
        Object graphProxCB = parent.find("graphProxCB");
        Object graphInternalRadio = parent.find("graphInternalRadio");
        // The proximity combobox must hold numeric text, or parseInt throws before any request is
        // made.
        int proximity = Integer.parseInt(parent.getString(graphProxCB, "text"));
        boolean internal = parent.getBoolean(graphInternalRadio, "selected");
        
        parent.setIcon(graphDisplay, "icon", parent
            .getIcon("/com/fenronor/commander/console/resources/icons/icon-graph.png"));
        parent.setString(graphDisplay, "text", "requesting graph for " + context.getName());
     
        byte[] data=new byte[0];
        int i=0;
        boolean done=false;
        // Example: two authorization failures followed by a success leave i at 3 and done true;
        // three failures in a row end the loop with done false.
        while(!done && i<3){
            i++;
            try {
                data=makeRequest(proximity,internal);
                done=true;
            } catch (AuthorizationFailureException e) {
                // Clears the stored password info before the next attempt, so a retry does not
                // reuse the rejected credentials.
                parent.getAuthenticator().clearPasswordInfo();
            }
        }
        if(!done){
            ErrorDialog.newDialog(parent, "Failed to get graph after 3 authentication attempts");
            return;
        }
        // data is empty if makeRequest reported an error or the login prompt was cancelled: no
        // image is made from it.
        if (data.length == 0) {
            parent.setString(graphDisplay, "text", "");
            return;
        }
        
        parent.setString(graphDisplay, "text", "saved " + data.length + " bytes");
        // Each pause keeps a status message visible for about 400 ms; an interrupt during the
        // pause calls cancel and the method carries on.
        try {
            Thread.sleep(400);
        } catch (InterruptedException e) {
            cancel();
        }
        
        parent.setString(graphDisplay, "text", "converting image data");
        try {
            Thread.sleep(400);
        } catch (InterruptedException e) {
            cancel();
        }
        parent.setString(graphDisplay, "text", "");
        
        // The toolkit decodes the raw response bytes, and flush drops any cached image data before
        // the image is set as the display icon.
        Image image = parent.getToolkit().createImage(data);
        image.flush();
        parent.setIcon(graphDisplay, "icon", image);
        
        cancel();
    }

    /**
     * Interrupts this thread only while it is still alive; run calls it at its end and after an
     * interrupted pause.
     */
    private void cancel() {
        if(isAlive()){
            interrupt();
        }  
    }

    /**
     * Requests the graph image from the server.
     *
     * @param proximity
     * @param internal
     * @throws AuthorizationFailureException 
     */
    private byte[] makeRequest(int proximity, boolean internal) throws AuthorizationFailureException {
        // Starts empty, so every handled error and a cancelled login prompt return a zero-length
        // array, which run treats as no image.
        byte[] data=new byte[0];
        try {

            String wbsvr = parent.lookupServerUrl();
            URL url = new URL(wbsvr + "/do/graphs/Image");

            Map query = new HashMap();

            // The server URL comes from the console, and the query carries the object's mapref
            // URI, depot name and type name along with the view settings.
            query.put("maprefUri", context.getProperties().getProperty("entity.mapref-uri"));
            query.put("imageRequest", "true");
            query.put("depot", context.getType().getDepot().getName());

            query.put("proximity", Integer.toString(proximity));
            query.put("internalView", Boolean.toString(internal));
            query.put("entityClass", context.getType().getName());

            IUserInfo userInfo;
            try {
                userInfo = parent.getUserInfo();
            } catch (PromptCancelledException e) {
                // A cancelled credential prompt sends no request at all.
                return data;
            }

            WorkbenchHttpClient client = WorkbenchHttpClientFactory.getInstance().getWorkbenchHttpClient(
                url.toString(), userInfo.getUsername(), userInfo.getPassword(), query);

            client.makeRequest();

            
            data=client.getResponseBody();
        } catch (MalformedURLException e) {
            ErrorDialog.newDialog(parent, "Bad URL", e);
        } catch (IOException e) {
            ErrorDialog.newDialog(parent, "Response error", e);
        }catch(AuthorizationFailureException afe){
            // Rethrown ahead of the HttpClientException handler so that run's retry loop sees it
            // instead of an error dialog.
            throw afe;
        }catch (HttpClientException e) {
            ErrorDialog.newDialog(parent, "Connection error", e);
        }
        return data;
    }

}
