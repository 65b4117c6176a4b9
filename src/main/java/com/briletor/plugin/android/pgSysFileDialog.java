/*
 * Shows a modal file chooser dialog that browses external storage, or the root when none is
 * mounted, and returns a chosen file or directory path. The constructor parses a filter string
 * into extensions. onCreate builds the views from the plugin package's resources. Item clicks and
 * the Back button update the shared current path and repost a Runnable that refills the list in
 * place. DoModel shows the dialog and blocks in a nested message loop until OK or Cancel calls
 * EndDialog, whose message makes the handler throw to end the loop; the caller then reads the
 * result code and getPath.
 */
package com.briletor.plugin.android;

import android.app.Dialog;
import android.content.Context;
import android.content.res.XmlResourceParser;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.briletor.plugin.R;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

class pgSysFileDialog extends Dialog implements View.OnClickListener
{
    public static final int TYPE_Open   = 0;
    public static final int TYPE_Save   = 1;
    public static final int TYPE_Dir    = 2;

    /**
     * Backing list owned by m_Adapter; it is refilled in place rather than replaced, so the
     * adapter keeps seeing the same object.
     */
    private ArrayList<String> m_arrList = new ArrayList<String>();
    private ListView  m_lsView   = null;
    private ArrayAdapter<String> m_Adapter = null;
    private Button    m_btnOK     = null;
    private Button    m_btnCancel = null;
    private Button    m_btnBack   = null;
    private Handler   m_Handler   = null;
    /**
     * Result code returned by DoModel: 1 after a successful OK, 0 after Cancel.
     */
    private int       m_iResult   = 0;
    private LinearLayout  m_Layout  = null;
    private TextView  m_txtCurPath= null;
    private EditText  m_editFileName    = null;
    private int       m_iType           = TYPE_Save;
    /**
     * Holds the initial file name until onCreate, then the current directory or selected file, and
     * finally the returned path; Cancel sets it to an empty string.
     */
    private String    m_strPath         = null;
    /**
     * Extensions from the filter, each matched as a case-insensitive suffix of file paths.
     */
    private String[]  m_arrFileExt      = null;
    /**
     * Extension appended on Save when the typed name has no dot.
     */
    private String    m_strExt          = "";
    Context           m_Context         = null;

    public pgSysFileDialog(Context context, int type, String path, String filter, String extend)
    {
        super(context, R.style.pgFileDialog);
        Log.d("pgnpp", "pgSysFileDialog");
        m_iType = type;
        // Keeps only the text after the last slash, so "/a/b/report.txt" gives "report.txt", which
        // onCreate uses to prefill the Save name field.
        int pos = path.lastIndexOf('/');
        if (pos >= 0) {
            m_strPath = path.substring(pos + 1);
        } else {
            m_strPath = path;
        }
        m_arrFileExt = ParseFilter(filter);
        // A non-empty extend wins; otherwise the first filter extension becomes the default.
        if (!extend.equals("")) {
            m_strExt = extend;
        } else if (m_arrFileExt.length > 0) {
            m_strExt = m_arrFileExt[0];
        }
        m_Context = context;
    }

    public String getPath()
    {
        Log.d("pgnpp", String.format("pgSysFileDialog. path=%s", m_strPath));
        return m_strPath;
    }

    /**
     * Splits the filter on "||" and keeps, for each entry, the text after its first "|*"; an entry
     * without "|*" is kept whole. For example, "Text|*.txt||Log|*.log" gives ".txt" and ".log". An
     * empty filter yields one empty entry.
     */
    private String[] ParseFilter(String filter)
    {
        int lpos;
        int lpos2;
        String StrLine;
        int iFind;
        String[] retStr;

        ArrayList<String> array = new ArrayList<String>();
        lpos = 0;
        for(;;) {
            lpos2 = filter.indexOf("||", lpos);
            // No separator remains, so the rest of the string is the last entry; this means at
            // least one entry is always returned.
            if (lpos2 < 0) {
                StrLine = filter.substring(lpos);
                iFind = StrLine.indexOf("|*");
                if (iFind >= 0) {
                    StrLine = StrLine.substring(iFind + 2);
                }
                array.add(StrLine);
                break;
            }

            StrLine = filter.substring(lpos, lpos2);
            iFind = StrLine.indexOf("|*");
            if (iFind >= 0) {
                StrLine = StrLine.substring(iFind + 2);
            }
            array.add(StrLine);

            // Skips the two-character separator.
            lpos = lpos2 + 2;
        }
        retStr = (String[]) array.toArray(new String[0]);
        return retStr;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);

        Log.d("pgnpp", "pgSysFileDialog.onCreate 0");

        try {
            Context context;

            // Loads strings and the layout from the plugin package when it can be opened,
            // otherwise from the dialog's own context.
            try {
                context = m_Context.createPackageContext("com.briletor.plugin", Context.CONTEXT_IGNORE_SECURITY);
            } catch (Exception e) {
                context = m_Context;
            }

            if (m_iType == TYPE_Open) {
                setTitle(context.getString(R.string.OpenFile));
            } else if (m_iType == TYPE_Save) {
                setTitle(context.getString(R.string.SaveFile));
            } else {
                setTitle(context.getString(R.string.OpenDir));
            }

            XmlResourceParser     xml  = context.getResources().getLayout(R.layout.filedlg);
            LayoutInflater        inf  = (LayoutInflater)context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            View                  lay  = inf.inflate(xml, null);

            setContentView(lay);

            Log.d("pgnpp", "pgSysFileDialog.onCreate 2");

            m_Layout = (LinearLayout) findViewById(R.id.FileChooserDirLayout);
            // Open and Dir show the current path as a label; Save instead shows an editable name
            // field.
            if ((m_iType == TYPE_Open) || (m_iType == TYPE_Dir)) {
                Log.d("pgnpp", "pgSysFileDialog.onCreate 7");
                m_txtCurPath = new TextView(context);
                m_txtCurPath.setGravity(Gravity.LEFT | Gravity.CENTER_VERTICAL);
                m_txtCurPath.setPadding(2, 0, 2, 0);
                m_txtCurPath.setText(getSDPath());
                m_Layout.addView(m_txtCurPath);
            } else if (m_iType == TYPE_Save) {
                Log.d("pgnpp", "pgSysFileDialog.onCreate 8");
                m_editFileName = new EditText(context);
                int width = 240;
                m_editFileName.setWidth(width);
                m_editFileName.setHeight(-1);
                m_editFileName.setGravity(Gravity.LEFT | Gravity.CENTER_VERTICAL);
                m_editFileName.setPadding(2, 0, 2, 0);
                // m_strPath still holds the file name from the constructor here; it is replaced by
                // the storage root below, so this must run first.
                m_editFileName.setText(m_strPath);
                m_Layout.addView(m_editFileName);
            }

            Log.d("pgnpp", "pgSysFileDialog.onCreate 3");
            m_btnBack = (Button) findViewById(R.id.FileChooserBackBtn);
            m_btnBack.setText(context.getString(R.string.BtnBack));
            m_btnBack.setOnClickListener(this);

            Log.d("pgnpp", "pgSysFileDialog.onCreate 1");
            // Browsing always starts at the storage root, whatever path was passed to the
            // constructor.
            m_strPath = getSDPath();
            m_arrList = (ArrayList<String>) getDirs(m_strPath);
            m_Adapter = new ArrayAdapter<String>(context, android.R.layout.simple_list_item_1, m_arrList);
            m_lsView = (ListView) findViewById(R.id.FileChooserDirList);
            m_lsView.setAdapter(m_Adapter);
            m_lsView.setOnItemClickListener(m_lvList);

            Log.d("pgnpp", "pgSysFileDialog.onCreate 4");
            m_btnOK = (Button) findViewById(R.id.FileChooserOkBtn);
            m_btnOK.setText(context.getString(R.string.BtnOK));
            m_btnOK.setOnClickListener(this);

            Log.d("pgnpp", "pgSysFileDialog.onCreate 5");
            m_btnCancel = (Button) findViewById(R.id.FileChooserCancelBtn);
            m_btnCancel.setText(context.getString(R.string.BtnCancel));
            m_btnCancel.setOnClickListener(this);
        } catch (Exception e) {
            Log.d("pgnpp", "Exception");
        }
        Log.d("pgnpp", "pgSysFileDialog.onCreate 9");
    }

    /**
     * Lists the names of subdirectories of strpath, plus files whose path ends with any filter
     * extension. File entries are cut relative to m_strPath, not strpath; the two are equal in
     * every call shown. An empty filter entry has length 0 and so matches every file. When nothing
     * is found, a single ".." entry is returned so the list still offers a way up.
     */
    private List<String> getDirs(String strpath)
    {
        File f = new File(strpath);
        File[] files = f.listFiles();
        List<String> dirs = new ArrayList<String>();
        // listFiles returns null when the path is not a readable directory, which then leads to
        // the ".." entry.
        if (files != null) {
            for(File file : files) {
                if (file.isDirectory()) {
                    String filepath = file.toString();
                    if (filepath.endsWith("/")) {
                        filepath = filepath.substring(0, filepath.length() - 1);
                    }
                    // Keeps only the last path segment as the directory name.
                    int idx = filepath.lastIndexOf("/");
                    dirs.add(filepath.substring(idx + 1, filepath.length()));
                } else if (file.isFile()) {
                    if (m_arrFileExt != null) {
                        for (int i = 0; i < m_arrFileExt.length; i++) {
                            int tlen = m_arrFileExt[i].length();
                            if(file.getPath().substring(file.getPath().length() - tlen).equalsIgnoreCase(m_arrFileExt[i])) {
                                dirs.add(file.toString().substring(m_strPath.endsWith("/") ? m_strPath.length() : m_strPath.length() + 1, file.toString().length()));
                            }
                        }
                    }
                }
            }
        }
        if (dirs.size() == 0) {
            dirs.add("..");
        }

        return dirs;
    }

    /**
     * Rebuilds the list for the current path and tells the adapter to redraw; it is posted through
     * a Handler, so the refresh runs after the current event.
     */
    Runnable m_RunAdd = new Runnable()
    {
        public void run()
        {
            int i;
            m_arrList.clear();
            List<String> strArr = getDirs(m_strPath);
            for (i = 0; i < strArr.size(); i++) {
                m_arrList.add((String) strArr.get(i));
            }
            m_Adapter.notifyDataSetChanged();
        }
    };

    private AdapterView.OnItemClickListener m_lvList = new AdapterView.OnItemClickListener() {
        @Override
        public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
            // Builds the new path from the clicked entry: ".." goes up, the root avoids a double
            // slash, and if the current path is a file the entry replaces its last segment.
            String strItem = (String) parent.getItemAtPosition(position);
            if (strItem.equals("..")) {
                m_strPath = getSubDir(m_strPath);
            } else if(m_strPath.equals("/")) {
                m_strPath = m_strPath + strItem;
            } else {
                if (new File(m_strPath).isDirectory()) {
                    m_strPath = m_strPath + "/" + strItem;
                } else {
                    m_strPath = getSubDir(m_strPath) + "/" + strItem;
                }
            }
            if ((m_iType == TYPE_Open) || (m_iType == TYPE_Dir)) {
                m_txtCurPath.setText(m_strPath);
            }
            // Only directories reload the list; clicking a file just records it as the selection.
            if (new File(m_strPath).isDirectory()) {
                Handler ha = new Handler();
                ha.post(m_RunAdd);
            }
        }
    };

    /**
     * Dispatches on the button: Back moves to the parent directory, OK finishes only when the path
     * suits the dialog type, and Cancel ends with an empty path and result 0.
     */
    public void onClick(View v)
    {
        if (v.getId() == m_btnBack.getId()) {
            m_strPath = getSubDir(m_strPath);
            if ((m_iType == TYPE_Open) || (m_iType == TYPE_Dir)) {
                m_txtCurPath.setText(m_strPath);
            }
            Handler ha = new Handler();
            ha.post(m_RunAdd);
        } else if (v.getId() == m_btnOK.getId()) {
            if (m_iType == TYPE_Save) {
                String fileName = m_editFileName.getText().toString();
                // If a file was selected, the typed name is joined to that file's directory
                // instead.
                if (new File(m_strPath).isFile()) {
                    m_strPath = getSubDir(m_strPath);
                }
                // Appends the default extension only when the name has no dot, so in
                // "/sdcard/docs" the name "notes" with ".txt" gives "/sdcard/docs/notes.txt".
                if (fileName.lastIndexOf(".") < 0) {
                    m_strPath = m_strPath + "/" + fileName + m_strExt;
                } else {
                    m_strPath = m_strPath + "/" + fileName;
                }
                EndDialog(1);
            } else if (m_iType == TYPE_Open) {
                // Open keeps the dialog showing until the path is an existing file, and Dir until
                // it is an existing directory.
                if (new File(m_strPath).isFile()) {
                    EndDialog(1);
                }
            } else {
                if (new File(m_strPath).isDirectory()) {
                    EndDialog(1);
                }
            }
        } else if (v.getId() == m_btnCancel.getId()) {
            m_strPath = "";
            EndDialog(0);
        }
    }

    /**
     * Stores the result, closes the dialog and posts to m_Handler to end DoModel's nested loop; it
     * needs DoModel to have set m_Handler first.
     */
    private void EndDialog(int ret)
    {
        m_iResult = ret;
        dismiss();
        Message msg = m_Handler.obtainMessage();
        m_Handler.sendMessage(msg);
    }

    /**
     * Shows the dialog and blocks the calling thread until EndDialog runs, then returns m_iResult.
     */
    public int DoModel()
    {
        // The handler throws to break out of the nested message loop once EndDialog posts to it.
        m_Handler = new Handler()
        {
            public void handleMessage(Message msg) {
                throw new RuntimeException();
            }
        };

        super.show();
        try {
            Looper.getMainLooper();
            // Runs a nested loop on this thread's looper, dispatching UI events for the dialog
            // until the handler's exception unwinds it here.
            Looper.loop();
        } catch(RuntimeException e2) {
        }
        m_Handler = null;
        return m_iResult;
    }

    /**
     * Returns the external storage directory when it is mounted, otherwise "/".
     */
    private String getSDPath() {
        File sdDir = null;

        String sdcardExist = Environment.getExternalStorageState();
        if(sdcardExist.equals(Environment.MEDIA_MOUNTED)) {
            sdDir = Environment.getExternalStorageDirectory();
        }
        if (sdDir == null) {
            return "/";
        } else {
            return sdDir.toString();
        }
    }

    /**
     * Returns the parent of strpath after dropping one trailing slash: "/sdcard/docs" gives
     * "/sdcard", while "/sdcard" and "/" both give "/" because no slash is found past index 0.
     */
    private String getSubDir(String strpath)
    {
        String strSub = "/";
        if (strpath.endsWith("/")) {
            strpath = strpath.substring(0, strpath.length() - 1);
        }
        int rst = strpath.lastIndexOf("/");
        if (rst > 0) {
            strSub = strpath.substring(0, rst);
        }
        return strSub;
    }
}
