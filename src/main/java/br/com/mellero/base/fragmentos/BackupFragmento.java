/*
 * Lists the user's database backups and lets the user create a new one. atualizaAdapter scans the
 * per-user backup folder. It treats subfolders as manual backups and the contents of the "sinc"
 * folder as automatic ones, and hands both lists to a BackupAdapter. The floating button checks
 * storage write permission, then either runs CriaBackupTask or requests the permission; the
 * permission callback then runs the task. The task shows the progress bar, creates the backup off
 * the UI thread and re-runs atualizaAdapter when it finishes.
 */
package br.com.mellero.base.fragmentos;

import android.Manifest;
import android.content.pm.PackageManager;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import br.com.mellero.base.R;
import br.com.mellero.base.activity.ImpressoraActivity;
import br.com.mellero.base.adapter.Backup;
import br.com.mellero.base.adapter.BackupAdapter;

import com.google.android.material.floatingactionbutton.FloatingActionButton;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class BackupFragmento extends Fragment {

    private String identificacaoEmpresa;

    private ProgressBar progressBar;

    private TextView textoListaVazia;

    private RecyclerView recyclerView;

    private Integer numeroUsuario;

    private String nomeBase;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The arguments bundle must be set before onCreate. getInt yields 0 when "usuario" is
        // absent, which then selects the folder Backup.PATH + 0.
        identificacaoEmpresa = getArguments().getString("identificacao");
        numeroUsuario = getArguments().getInt("usuario");
        nomeBase = getArguments().getString("nomeBase");
    }

    public void atualizaAdapter() {
        // Pega todos os diretorios dentro da pasta de backup do usuario
        File directory = new File(Backup.PATH + numeroUsuario);
        // listFiles returns null when the folder does not exist or is not a directory. In that
        // case only the empty-list text is shown and no adapter is set.
        File[] files = directory.listFiles();

        List<File> arquivos = new ArrayList<>();
        List<File> arquivosAutomaticos = new ArrayList<>();

        if (files == null) {
            textoListaVazia.setVisibility(View.VISIBLE);
            return;
        }

        for (File file : files) {
            if (file.isDirectory()) {
                // Every entry inside "sinc" counts as an automatic backup. Other subfolders are
                // manual backups, and plain files at this level are ignored.
                if (file.getName().equals("sinc")) {
                    for (File fileSinc : file.listFiles()) {
                        arquivosAutomaticos.add(fileSinc);
                    }
                } else {
                    arquivos.add(file);
                }
            }
        }

        // The empty-list text shows only when both lists are empty; for example, one entry in
        // "sinc" and no other folder keeps it hidden.
        Boolean listaVazia = arquivos.isEmpty() && arquivosAutomaticos.isEmpty();

        textoListaVazia.setVisibility(listaVazia ? View.VISIBLE : View.GONE);

        BackupAdapter backupAdapter = new BackupAdapter(this, arquivos, arquivosAutomaticos, identificacaoEmpresa, nomeBase);
        // Skips attaching the adapter when the list view has not been created yet.
        if (recyclerView != null) {
            recyclerView.setAdapter(backupAdapter);
        }
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        setHasOptionsMenu(true);
        ((AppCompatActivity) getActivity()).getSupportActionBar().setTitle(R.string.titulo_backup);

        View view = inflater.inflate(R.layout.backup_restauracao_fragmento, container, false);

        textoListaVazia = (TextView) view.findViewById(R.id.txt_lista_vazia);
        progressBar = (ProgressBar) view.findViewById(R.id.progress_bar);

        // Setup recyclerview
        recyclerView = (RecyclerView) view.findViewById(R.id.list);

        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));

        // Faz o setup do floating action button
        FloatingActionButton botaoCriarBackup = (FloatingActionButton) view.findViewById(R.id.fab);
        botaoCriarBackup.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Pega permissao para guardar o banco
                int permissionCheck = ContextCompat.checkSelfPermission(BackupFragmento.this.getContext(), Manifest.permission.WRITE_EXTERNAL_STORAGE);
                // With permission already granted, the backup starts at once. Otherwise the dialog
                // result arrives in onRequestPermissionsResult with request code 0.
                if (permissionCheck == PackageManager.PERMISSION_GRANTED) {
                    new CriaBackupTask().execute();
                } else {
                    requestPermissions(new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, 0);
                }
            }
        });

        return view;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        atualizaAdapter();
    }

    private void duplicaBase() {
        new CriaBackupTask().execute();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        // Code 0 is the request code used by the create button when it asks for storage
        // permission.
        if (requestCode == 0) {
            duplicaBase();
        }
    }

    @Override
    public void onResume() {
        // The host activity must be an ImpressoraActivity, or the cast on the next line throws.
        super.onResume();
        ((ImpressoraActivity) getActivity()).useUpButton(true);
    }

    /**
     * Runs one backup: onPreExecute and onPostExecute run on the UI thread, around doInBackground
     * on a worker thread. The boolean result returned by the backup is not used.
     */
    private class CriaBackupTask extends AsyncTask<Boolean, Void, Boolean> {

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            textoListaVazia.setVisibility(View.GONE);
            progressBar.setVisibility(View.VISIBLE);
        }

        @Override
        protected void onPostExecute(Boolean resultado){
            super.onPostExecute(resultado);
            // Rescans the backup folder so the newly created backup appears in the list.
            atualizaAdapter();
            progressBar.setVisibility(View.GONE);
        }

        @Override
        protected Boolean doInBackground(Boolean... params) {
            // Both callers use execute() with no arguments, so params is empty and the backup is
            // manual. The value is true only when a first argument is passed and it is true.
            Boolean automatico = params != null && params.length > 0 && params[0];

            return Backup.criaBackupBanco(getContext(), automatico, nomeBase, numeroUsuario);
        }
    }
}
