/*
 * Lets the user edit the white-label name, the login logo and the automatic-backup flag, and saves
 * them in the Configuracoes row read through the Room DAO. onCreateView fills the form from that
 * row, or from built-in defaults when no row exists, and onViewCreated then disables the controls.
 * The editar menu item turns on edit mode, and confirmar writes the form back: it inserts a row
 * with id 1 when none exists, or updates the existing row. The logo is held as raw bytes in
 * bytesImagem, which starts from the stored row, is replaced by the image picker result and is
 * cleared by the restore button; confirm saves whatever it holds.
 */
package br.com.mellero.pontodevenda.fragmento;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.SwitchCompat;

import br.com.mellero.base.fragmentos.FragmentoAbstratoRetorno;
import br.com.mellero.base.util.Conversor;
import br.com.mellero.base.util.FileUtil;
import br.com.mellero.pontodevenda.R;
import br.com.mellero.pontodevenda.activity.DrawerActivity;
import br.com.mellero.pontodevenda.bean.Configuracoes;
import br.com.mellero.pontodevenda.database.DatabaseRoom;
import br.com.mellero.pontodevenda.util.SessaoPdv;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;

import java.io.IOException;

public class ConfiguracoesAvancadasFragmento extends FragmentoAbstratoRetorno {

    /**
     * Edit-mode flag that picks which of confirmar or editar is visible and whether the form
     * controls are enabled; it starts false, so the screen opens read-only.
     */
    private boolean editando = false;

    /**
     * Logo bytes that confirm will save; null means no custom logo, so the bundled drawable is
     * shown and null is stored.
     */
    private byte[] bytesImagem;

    private TextView versaoAplicativo;

    private String URL = "https://www.fornecedor-pdv.example/android/pdv.apk";

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        ((AppCompatActivity) getActivity()).getSupportActionBar().setTitle(R.string.titulo_white_label);

        // Without this call the fragment gets no onCreateOptionsMenu or onOptionsItemSelected
        // callbacks, and the edit and confirm actions never appear.
        setHasOptionsMenu(true);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {


        View view = inflater.inflate(R.layout.fragment_configuracoes_avancadas, container, false);

        final TextInputEditText input = (TextInputEditText) view.findViewById(R.id.nome_white_label);

        final ImageView imageView = (ImageView) view.findViewById(R.id.imagem_login);

        ImageButton imageButton = (ImageButton) view.findViewById(R.id.btn_seleciona_imagem);

        imageButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBrowse();
            }
        });

        DatabaseRoom db = DatabaseRoom.getDatabase(getContext());

        // Reads the configuration row on the calling thread; a null result means nothing has been
        // saved yet, so the defaults below are used.
        Configuracoes configuracoes = db.configuracoesDAO().get();

        if(configuracoes != null) {
            input.setText(configuracoes.getNomeWhiteLabel());

            bytesImagem = configuracoes.getLogoWhiteLabel();

            if (configuracoes.getLogoWhiteLabel() != null) {
                // Decodes the stored bytes into a bitmap for the preview, using the whole array
                // from offset 0.
                Bitmap bm = BitmapFactory.decodeByteArray(configuracoes.getLogoWhiteLabel(), 0, configuracoes.getLogoWhiteLabel().length);

                imageView.setImageBitmap(bm);
            }else{
                imageView.setImageResource(R.drawable.logo);
            }
        }else{
            // Default name shown when no configuration row exists; the restore button uses the
            // same value.
            input.setText("Vendasoft");

            imageView.setImageResource(R.drawable.logo);
        }

        MaterialButton restaurar = (MaterialButton)view.findViewById(R.id.fab_restaurar);

        restaurar.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                imageView.setImageResource(R.drawable.logo);
                // With the bytes cleared, the next confirm stores a null logo, so later loads fall
                // back to the bundled drawable.
                bytesImagem = null;
                input.setText("Vendasoft");
            }
        });

        SwitchCompat switchAutomatico = (SwitchCompat) view.findViewById(R.id.switch_backup_automatico);
        // The switch is read from the SessaoPdv session value, while confirm saves it into the
        // Configuracoes row.
        switchAutomatico.setChecked(SessaoPdv.getHabilitarBackupAutomatico(getContext()));

        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Applies the initial read-only state here because getView() only returns the inflated
        // layout once onCreateView has returned.
        disableEnableControls(editando, (ViewGroup) getView());
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        super.onCreateOptionsMenu(menu, inflater);
        inflater.inflate(R.menu.usuario, menu);

        // Exactly one of the two actions is shown: confirmar while editing, editar otherwise.
        menu.findItem(R.id.confirmar).setVisible(editando);
        menu.findItem(R.id.editar).setVisible(!editando);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        if (item.getItemId() == R.id.confirmar) {



            DatabaseRoom db = DatabaseRoom.getDatabase(getContext());

            boolean inserir = false;

            String nomeWhiteLabel =  ((TextInputEditText) getView().findViewById(R.id.nome_white_label)).getText().toString();

            Configuracoes configuracoes = db.configuracoesDAO().get();

            // No row has been saved yet, so a new one with id 1 is built and inserted instead of
            // updated.
            if(configuracoes == null) {
                inserir = true;

                configuracoes = new Configuracoes();
                configuracoes.setId(1);

            }

            // bytesImagem starts from the stored logo, so confirming without choosing or restoring
            // keeps the stored logo.
            configuracoes.setLogoWhiteLabel(bytesImagem);
            configuracoes.setNomeWhiteLabel(nomeWhiteLabel);

            // The switch is stored as the integer 1 when on and 0 when off.
            configuracoes.setHabilitarBackupAutomatico(((SwitchCompat)getView().findViewById(R.id.switch_backup_automatico)).isChecked() ? 1 : 0);

            if(inserir){
                db.configuracoesDAO().insert(configuracoes);
            }else{
                db.configuracoesDAO().update(configuracoes);
            }

            editando = false;

        } else if (item.getItemId() == R.id.editar) {
            editando = true;
        }

        // Runs for every menu item: it rebuilds the menu so onCreateOptionsMenu swaps the visible
        // action, then enables or disables the form to match editando, and returns true to mark
        // the item as handled.
        getActivity().invalidateOptionsMenu();
        disableEnableControls(editando, (ViewGroup)getView());
        return true;
    }

    @Override
    public void onResume() {
        super.onResume();
        ((DrawerActivity)getActivity()).useUpButton(true);
    }

    @Override
    public void onDataSent(Object... dado) {

    }

    /**
     * Function to handle file browsing
     */
    public void onBrowse() {

        Intent chooseFile = new Intent(Intent.ACTION_GET_CONTENT);
        chooseFile.setType("image/*");
        Intent intent = Intent.createChooser(chooseFile, "Escolha o arquivo de imagem");
        // Request code 5 must match the case in onActivityResult, or the picked image is ignored.
        startActivityForResult(intent, 5);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // A cancelled or failed pick returns here, leaving bytesImagem and the preview unchanged.
        if (resultCode != Activity.RESULT_OK)
            return;

        switch (requestCode) {
            case 5:
                @SuppressWarnings("ConstantConditions")
                Uri uri = data.getData();
                // The content Uri is turned into a file path so the same file can be read as bytes
                // for saving and decoded for the preview.
                String caminho = FileUtil.getPath(getActivity(), uri);

                try {
                    // If reading fails, the exception is only printed and bytesImagem keeps its
                    // previous value, while the preview below is still decoded from the file.
                    bytesImagem = Conversor.fileParaBlob(caminho);
                } catch (IOException e) {
                    e.printStackTrace();
                }

                Bitmap bitmap = BitmapFactory.decodeFile(caminho);

                ((ImageView)getView().findViewById(R.id.imagem_login)).setImageBitmap(bitmap);

                break;
        }
    }



}
