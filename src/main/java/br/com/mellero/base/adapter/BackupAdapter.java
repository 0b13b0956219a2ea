/*
 * Lists manual and automatic backup folders in one RecyclerView, newest first, with each folder's
 * timestamp shown as a date. Tapping a card opens a menu with three actions for that folder.
 * "Enviar" asks for a description and uploads over FTP. "Deletar" removes the folder after a
 * confirmation. "Restaurar" copies its files back over the named database. The owning
 * BackupFragmento supplies the context and activity for dialogs and toasts, and it is asked to
 * rebuild the adapter after a delete.
 */
package br.com.mellero.base.adapter;

import android.content.DialogInterface;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.ImageView;
import android.widget.PopupMenu;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import br.com.mellero.base.R;
import br.com.mellero.base.enumerador.TipoEnvioFTP;
import br.com.mellero.base.fragmentos.BackupFragmento;
import br.com.mellero.base.util.AbstractDatabaseUtil;
import br.com.mellero.base.util.Conversor;
import br.com.mellero.base.util.FTPUtil;
import br.com.mellero.base.util.Util;

import com.google.android.material.textfield.TextInputEditText;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.List;

public class BackupAdapter extends RecyclerView.Adapter<BackupAdapter.RecyclerViewHolder> {
    private List<File> arquivos;
    private List<File> arquivosAutomaticos;
    private List<File> listaCompleta = new ArrayList<>();
    private BackupFragmento backupFragmento;
    private String identificacao;
    private String nomeBase;


    /**
     * Both lists are merged into listaCompleta, which drives every position. Later changes to the
     * passed lists do not affect what is shown.
     */
    public BackupAdapter(BackupFragmento backupFragmento, List<File> arquivos, List<File> arquivosAutomaticos, String identificacao, String nomeBase) {
        this.arquivos = arquivos;
        this.arquivosAutomaticos = arquivosAutomaticos;
        this.backupFragmento = backupFragmento;
        this.identificacao = identificacao;
        this.nomeBase = nomeBase;

        listaCompleta.addAll(arquivos);
        listaCompleta.addAll(arquivosAutomaticos);

        // Compares o2 to o1 so larger epochs come first: folders named 1700 and 1600 sort as 1700,
        // 1600.
        Collections.sort(listaCompleta, new Comparator<File>() {
            @Override
            public int compare(File o1, File o2) {
                return Long.compare(Util.getEpochNomeArquivo(o2.getName()).longValue(), Util.getEpochNomeArquivo(o1.getName()).longValue());
            }
        });
    }

    @NonNull
    @Override
    public RecyclerViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.backup_item_lista, parent, false);
        RecyclerView.ViewHolder viewHolder = new RecyclerViewHolder(itemView);
        return (RecyclerViewHolder) viewHolder;
    }


    @Override
    public void onBindViewHolder(@NonNull final RecyclerViewHolder holder, int position) {
        // Only the final row gets the extra bottom margin, so the last card is not flush with the
        // bottom edge.
        AbstractAdapter.setBottomMargin(holder.itemView, ((position + 1) == getItemCount()));

        final File arquivo = listaCompleta.get(position);
        Long epoch = Util.getEpochNomeArquivo(arquivo.getName());
        Date date = new Date(epoch);

        String descricao = Conversor.getDataHoraFormatada(date);
        // File equality compares paths, so the label is added only when this exact path came from
        // the automatic list.
        if (arquivosAutomaticos.contains(arquivo)) {
            descricao += " (autom\u00e1tico)";
        }

        holder.nome.setText(descricao);
        // The delete handler reads the folder path back from this tag rather than from the
        // captured file.
        holder.btnOpcoes.setTag(arquivo.getAbsolutePath());

        holder.cardView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The popup is anchored to the options icon even though the whole card is the
                // click target.
                PopupMenu popup = new PopupMenu(backupFragmento.getContext(), holder.btnOpcoes);
                popup.inflate(R.menu.backup);
                popup.setOnMenuItemClickListener(new PopupMenu.OnMenuItemClickListener() {
                    @Override
                    public boolean onMenuItemClick(MenuItem item) {
                        int i = item.getItemId();
                        if (i == R.id.enviar) {
                            // Only digits of the identification are sent, e.g. "12.345/0001-99"
                            // becomes "12345000199".
                            final String cnpj = Conversor.getSomenteNumeros(identificacao);
                            AlertDialog.Builder alertDialog = new AlertDialog.Builder(backupFragmento.getContext());
                            alertDialog.setTitle("Identifica\u00e7\u00e3o");

                            final View dialogLayout = backupFragmento.getActivity().getLayoutInflater().inflate(R.layout.unico_campo_dialogo, null, false);
                            alertDialog.setView(dialogLayout);

                            // An empty listener is set only so the button exists. Its real handler
                            // is attached after show().
                            alertDialog.setPositiveButton(android.R.string.ok, new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                }
                            });

                            alertDialog.setNegativeButton(R.string.botao_fechar, new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    dialog.dismiss();
                                }
                            });

                            final AlertDialog alert = alertDialog.create();
                            alert.show();

                            // AlertDialog.getButton returns null before show(). Replacing the
                            // listener here also stops the dialog from closing by itself, so it
                            // stays open while the upload runs.
                            alert.getButton(AlertDialog.BUTTON_POSITIVE).setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    ((ProgressBar) dialogLayout.findViewById(R.id.progress_bar)).setVisibility(View.VISIBLE);

                                    final TextInputEditText txtDescricao = dialogLayout.findViewById(R.id.texto);
                                    // The input is hidden and the progress bar shown, signalling
                                    // that the upload has started.
                                    txtDescricao.setVisibility(View.GONE);
                                    // \W+ removes everything except letters, digits and
                                    // underscore, e.g. "Loja 1-A" becomes "Loja1A". An empty
                                    // result is still sent.
                                    String descricao = txtDescricao.getText().toString().replaceAll("\\W+", "");


                                    // The dialog is passed to the upload task, which receives the
                                    // backup folder as its argument.
                                    new FTPUtil.EnviarArquivoTask(backupFragmento.getActivity(), TipoEnvioFTP.BACKUP, alert, descricao, cnpj).execute(arquivo);
                                }
                            });

                            ((TextInputEditText) dialogLayout.findViewById(R.id.texto)).setOnEditorActionListener(
                                    new TextView.OnEditorActionListener() {
                                        @Override
                                        public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                                            if (actionId == EditorInfo.IME_ACTION_DONE) {
                                                // Pressing Done on the keyboard runs the same upload
                                                // path as tapping OK.
                                                alert.getButton(AlertDialog.BUTTON_POSITIVE).callOnClick();
                                                return true;
                                            }
                                            return false;

                                        }
                                    }
                            );

                            return true;
                        } else if (i == R.id.deletar) {
                            AlertDialog.Builder alertConfirmacao = new AlertDialog.Builder(backupFragmento.getContext());
                            alertConfirmacao.setTitle("Confirmar");
                            alertConfirmacao.setMessage("Tem certeza que deseja deletar este backup?");
                            alertConfirmacao.setPositiveButton(android.R.string.ok, new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    // Deletion goes one level deep: each entry is removed and then
                                    // the folder itself. The folder delete fails if any subfolder
                                    // could not be removed.
                                    File file = new File((String) holder.btnOpcoes.getTag());
                                    String[] entries = file.list();
                                    for (String s : entries) {
                                        File currentFile = new File(file.getPath(), s);
                                        currentFile.delete();
                                    }
                                    Boolean deletado = file.delete();

                                    // The fragment is asked to refresh so the removed folder
                                    // disappears from the list.
                                    backupFragmento.atualizaAdapter();

                                    // The toast reflects only whether the folder itself was
                                    // removed.
                                    Toast.makeText(backupFragmento.getContext(), deletado ? "Backup deletado" : "N\u00e3o foi poss\u00edvel deletar o backup", Toast.LENGTH_LONG).show();
                                }
                            });

                            alertConfirmacao.setNegativeButton(android.R.string.cancel, new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    dialog.dismiss();
                                }
                            });

                            alertConfirmacao.show();

                            return true;
                        } else if (i == R.id.restaurar) {
                            try {
                                // The folder's files are handed over as they are. The restore runs
                                // on the UI thread, and only an IOException is reported as a
                                // failure.
                                AbstractDatabaseUtil.restauraBase(backupFragmento.getActivity(), nomeBase, arquivo.listFiles());
                                Toast.makeText(backupFragmento.getContext(), "Restaura\u00e7\u00e3o conclu\u00edda", Toast.LENGTH_LONG).show();
                            } catch (IOException e) {
                                e.printStackTrace();
                                Toast.makeText(backupFragmento.getContext(), "Erro ao restaurar", Toast.LENGTH_LONG).show();
                            }

                            return true;
                        }

                        // Returning false for unknown menu items lets the popup handle them by
                        // default.
                        return false;
                    }
                });
                popup.show();

            }
        });
    }

    @Override
    public int getItemCount() {
        return listaCompleta.size();
    }

    /**
     * Caches the three views each row uses, so lookups happen once per inflated row.
     */
    static class RecyclerViewHolder extends RecyclerView.ViewHolder {
        private TextView nome;
        private ImageView btnOpcoes;
        private CardView cardView;

        RecyclerViewHolder(View view) {
            super(view);
            nome = (TextView) view.findViewById(R.id.nome_backup);
            btnOpcoes = (ImageView) view.findViewById(R.id.btn_opcoes);
            cardView = (CardView) view.findViewById(R.id.cardview_backup);
        }
    }
}
