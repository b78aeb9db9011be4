/*
 * Extends the file browser so that a saved file under the current module's base directory can be
 * uploaded to the framework server. Saving enables the publish button, which raises a dialog. Its
 * upload handler reads the restage choice, checks where the file lives and calls uploadFile,
 * retrying when authorization fails. uploadFile fills an UploadResourceImpl bean with the depot
 * name, mapref URI, relative path and file content, then sends it through a CommanderHttpClient.
 * Only a wrapped Boolean true counts as success. The DepotObject context, replaced by openDir,
 * supplies the module directory and the bean fields.
 */
package com.fenronor.commander.console;

import com.fenronor.commander.utils.AuthorizationFailureException;
import com.fenronor.commander.utils.CommanderHttpClient;
import com.fenronor.commander.utils.CommanderHttpClientFactory;
import com.fenronor.commander.utils.HttpClientException;
import com.fenronor.ctl.authentication.IUserInfo;
import com.fenronor.ctl.authentication.PromptCancelledException;
import com.fenronor.ctl.common.CmdHandler;
import com.fenronor.ctl.common.DepotObject;
import com.talrorel.itnav.colony.Marshallable;
import com.talrorel.itnav.colony.wrap.Wrapper;
import com.talrorel.mbuilder.colony.UploadResourceImpl;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileReader;
import java.io.IOException;
import java.net.MalformedURLException;
import java.net.URL;

/**
 * ModuleBrowser is a file browser which allows publishing of files within a module
 */
public class ModuleBrowser extends FileBrowser {
    public static String FRAMEWORK_SERVER_URI_PROPERTY = "framework.server.url";

    /**
     * Replaced by openDir for each directory opened. It supplies the module base directory, the
     * mapref URI and the depot name that upload and uploadFile use.
     */
    private DepotObject context;
    /**
     * The owning console supplies the server URL and the user's credentials. It also holds the
     * authenticator whose password info is cleared after an authorization failure.
     */
    private final Console parent;

    public ModuleBrowser(final File dir, final DepotObject context, final Console parent) throws IOException {
        super(dir);

        this.parent = parent;
        setBoolean(find("buttonSeparator"), "visible", true);
        // Publishing starts disabled and save enables it, so a file must be saved in this browser
        // before the button can raise the upload dialog.
        setBoolean(find("publishButton"), "enabled", false);
        setBoolean(find("publishButton"), "visible", true);
        setMethod(find("publishButton"), "action", "raiseDialog", this, this);

        this.context = context;
    }

    public void openDir(File dir, DepotObject context) throws FileNotFoundException {
        // Set before the directory opens, so later uploads use the module that belongs to this
        // directory.
        this.context = context;
        super.openDir(dir);
    }

    public void save(Object button) {
        super.save(button);
        setBoolean(find("publishButton"), "enabled", true);
    }

    /**
     * Create and display the dialog to upload a file
     * @throws IOException
     */
    public void raiseDialog() throws IOException {
        // Adds the dialog from publish-module-dialog.xml. upload and cancel later read or remove
        // the component named dialog.
        add(parse("publish-module-dialog.xml"));
        setString(find("dialog"), "text", "Upload " + getFile().getName());
        setString(find("dialog"), "tooltip", "Upload " + getFile().getAbsolutePath());
    }

    /**
     * Initialize the upload process by reading the UI parts
     */
    public void upload() {
        // Both checkbox states are read before the dialog is removed below, while the checkboxes
        // are still in the component tree.
        final boolean restaging = getBoolean(find("restageCheckbox"), "selected");
        final boolean updatemodule = getBoolean(find("updatemoduleCheckbox"), "selected");

        remove(find("dialog"));

        final String basepath = context.getCmdModule().getBaseDir().getAbsolutePath();
        final String ulpath = getFile().getAbsolutePath();
        // Only files under the module base directory can be uploaded.
        if (!ulpath.startsWith(basepath + File.separator)) {
            ErrorDialog.newDialog(this, "Loaded file is not a resource for the module: cannot be uploaded");
        }else{
            // The relative path keeps its leading separator. With base /work/mod and file
            // /work/mod/res/a.txt, relpath is /res/a.txt. The separator added in the check above
            // also rejects /work/mod2/a.txt.
            final String relpath = ulpath.substring(basepath.length());

            boolean done = false, success = false;
            int i = 0;
            // At most three attempts are made. done becomes true whenever uploadFile returns, so
            // only an authorization failure loops again.
            while (!done && i < 3) {
                i++;
                try {
                    success = uploadFile(relpath, restaging);
                    done = true;
                } catch (AuthorizationFailureException e) {
                    // Clears the authenticator's password info before the next attempt calls
                    // getUserInfo again.
                    parent.getAuthenticator().clearPasswordInfo();
                }
            }
            // done is false only when all three attempts failed authorization. A false success
            // needs no dialog here, because uploadFile shows one on every path that returns false.
            if (!done) {
                ErrorDialog.newDialog(this, "Failed uploading file after 3 tries");
            } else if (success) {
                InfoDialog.newDialog(this, "Uploaded " + relpath);
            }
        }
    }

    /**
     * Perform the upload of a file
     */
    private boolean uploadFile(final String remotePath, final boolean doRestage) throws AuthorizationFailureException {
        try {
            final String wbsvr = parent.lookupServerUrl();

            // The endpoint is the console's server URL followed by a fixed store path.
            final URL url = new URL(wbsvr + "/mbuilder/modules/colony/extResources/StoreText.do");

            final UploadResourceImpl bean = new UploadResourceImpl();
            bean.setDoRestage(doRestage);
            bean.setProject(context.getType().getDepot().getName());
            bean.setMaprefUri(context.getCmdModule().getMaprefUri());
            bean.setExtResourcesPath(remotePath);

            final String content = readerToString(new FileReader(getFile()));
            // The file's text is sent as the bytes from String.getBytes, which uses the platform
            // default charset.
            bean.setExtResourceContent(content.getBytes());


            System.err.println("Sending request bean: " + bean);

            IUserInfo userInfo;
            try {
                // A cancelled login prompt ends this attempt with false rather than an exception,
                // so upload does not retry it.
                userInfo = parent.getUserInfo();
            } catch (PromptCancelledException e) {
                ErrorDialog.newDialog(this, "Upload Resource failed: User cancelled login");
                return false;
            }

            final CommanderHttpClient client = CommanderHttpClientFactory.getInstance()
                .getCommanderHttpClient(url.toString(), userInfo.getUsername(),
                    userInfo.getPassword(), null, bean);

            client.makeRequest();
            final Marshallable response = client.getResultBean();

            System.err.println("response: error? " + client.isErrorResponse() + ", valid? " + client.isValidResponse() + " msg: " + client.getResponseMessage() + " bean: " + response);
            // The checks run in order: an error or invalid response, then a valid response with no
            // result bean, then a Wrapper around Boolean true. That last case is the only one that
            // returns true.
            if (client.isErrorResponse() || !client.isValidResponse()) {
                ErrorDialog.newDialog(this, "Error: " + client.getResponseMessage());
                return false;
            } else if (!client.isErrorResponse() && client.isValidResponse() && null == response) {
                ErrorDialog.newDialog(this, "Response was empty: " + client.getResponseMessage());
                return false;
            } else if (response instanceof Wrapper) {
                final Wrapper wrap = (Wrapper) response;
                if (wrap.getValue() instanceof Boolean && wrap.booleanValue()) {
                    return true;
                }
            }
            // A valid response that is not a wrapped true fails with the server message when
            // one is present.
            if (null != client.getResponseMessage()) {
                ErrorDialog.newDialog(this, "Upload failed: " + client.getResponseMessage());
                return false;
            }

        } catch (MalformedURLException e) {
            ErrorDialog.newDialog(this, "Bad URL", e);
            return false;
        } catch (IOException e) {
            ErrorDialog.newDialog(this, "Response error", e);
            return false;
        } catch (AuthorizationFailureException e) {
            // Rethrown so that upload's retry loop can clear the password and try again.
            throw e;
        } catch (HttpClientException e) {
            ErrorDialog.newDialog(this, "Connection error", e);
            return false;
        }
        // A valid response that is not a wrapped true and has no message ends here.
        ErrorDialog.newDialog(this, "Upload failed: no message");
        return false;
    }

    public void cancel() {
        remove(find("dialog"));
    }

    public void openHandler(CmdHandler handler) {
        // Looks for the tree node named by the build file's absolute path. When no such node
        // exists, the file is opened directly instead of through the tree.
        final String pathname = handler.getBuildFile().getAbsolutePath();
        Object node = find(this.tree, pathname);
        if (null == node) {
            System.out.println("couldn't find tree node named: " + pathname);
            open(handler.getBuildFile());
        } else {
            open(this, this.tree, node);
        }
    }
}
