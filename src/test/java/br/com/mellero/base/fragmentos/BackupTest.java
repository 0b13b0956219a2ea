/*
 * These Robolectric tests drive the backup screen and the first-run restore flow from end to end
 * through the Aplicativo helpers. Local backups come from the floating button or straight from
 * Backup.criaBackupBanco. A backup is acted on by tapping its row and picking a popup option by
 * its title. Results are read from toasts, dialogs, files on disk and the Room database. The
 * folder under Servidores.PASTA_FTP is read as the remote backup folder; entra and the last test
 * delete it first, so files from an earlier test never count toward the asserted listings.
 */
package br.com.mellero.base.fragmentos;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlarmManager;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.textfield.TextInputLayout;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlarmManager;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.file.Files;
import java.security.Permission;
import java.util.concurrent.TimeUnit;

import br.com.mellero.base.adapter.Backup;
import br.com.mellero.base.util.CriptografiaUtil;
import br.com.mellero.base.util.FTPUtil;
import br.com.mellero.pontodevenda.Aplicativo;
import br.com.mellero.pontodevenda.R;
import br.com.mellero.pontodevenda.activity.DrawerActivity;
import br.com.mellero.pontodevenda.database.DatabaseRoom;
import br.com.mellero.pontodevenda.fragmento.LoginFragmento;
import br.com.mellero.pontodevenda.util.SessaoPdv;
import servidores.Servidores;

/**
 * Backup local pela tela de backup, envio ao FTP e restauração, local e remota.
 */
@RunWith(RobolectricTestRunner.class)
public class BackupTest {

    /**
     * Uploads are expected to land in this folder, and the remote-list test plants its backups
     * here. Every test deletes it first, so its file count starts from nothing.
     */
    private static final File PASTA_REMOTA = new File(Servidores.PASTA_FTP, "logidoc/ponto_de_vendas/11222333000181/banco_de_dados");

    /**
     * Measures and lays out the list at 1000x2000 so the layout manager attaches views for the
     * visible positions. findViewByPosition returns only attached views and gives null otherwise.
     */
    private static View linha(RecyclerView lista, int posicao) {
        lista.measure(View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.EXACTLY));
        lista.layout(0, 0, 1000, 2000);
        return lista.getLayoutManager().findViewByPosition(posicao);
    }

    /** Escolhe pelo título a opção do menu suspenso aberto. */
    private static void escolhe(String titulo) {
        // The popup content can be the ListView itself or a container whose first child is the
        // list, and both shapes are handled.
        PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        ListView opcoes = popup.getContentView() instanceof ListView ? (ListView) popup.getContentView()
                : (ListView) ((ViewGroup) popup.getContentView()).getChildAt(0);
        // Options are matched by the toString of each adapter item, so the title must equal that
        // text exactly. performItemClick fires the popup's item listener the same way a tap would.
        for (int i = 0; i < opcoes.getAdapter().getCount(); i++) {
            if (opcoes.getAdapter().getItem(i).toString().equals(titulo)) {
                // The adapter position is also used as the child index, which holds while the
                // options are laid out from the first one.
                opcoes.performItemClick(opcoes.getChildAt(i), i, 0);
                return;
            }
        }
        // Failing with an AssertionError names the missing option in the test report.
        throw new AssertionError("sem a opção " + titulo);
    }

    /**
     * Deletes recursively, children first, because File.delete does nothing on a non-empty
     * directory. listFiles returns null for a missing path or a plain file, so a folder that is
     * already gone is a no-op.
     */
    private static void apaga(File arquivo) {
        File[] filhos = arquivo.listFiles();
        for (File filho : filhos != null ? filhos : new File[0]) {
            apaga(filho);
        }
        arquivo.delete();
    }

    /**
     * Depth-first search that returns the first RecyclerView in a view tree, or null. The
     * remote-backup dialog's list is found this way, through its decor view and not by an id. The
     * loop condition also stops at leaves that are not ViewGroups.
     */
    private static RecyclerView lista(View raiz) {
        if (raiz instanceof RecyclerView) {
            return (RecyclerView) raiz;
        }
        for (int i = 0; raiz instanceof ViewGroup && i < ((ViewGroup) raiz).getChildCount(); i++) {
            RecyclerView lista = lista(((ViewGroup) raiz).getChildAt(i));
            if (lista != null) {
                return lista;
            }
        }
        return null;
    }

    /**
     * Copies the files of a backup folder into destino, one level deep, and creates destino first.
     * Files.copy throws if a target file already exists, so each destino must be a new name.
     */
    private static void copia(File pasta, File destino) throws Exception {
        destino.mkdirs();
        for (File arquivo : pasta.listFiles()) {
            Files.copy(arquivo.toPath(), new File(destino, arquivo.getName()).toPath());
        }
    }

    /**
     * Empties the remote folder, then logs in. Running the main looper for 300 ms lets the screen
     * shown after login settle before any tap.
     */
    private static DrawerActivity entra() {
        apaga(PASTA_REMOTA);
        DrawerActivity activity = Aplicativo.entra();
        ShadowLooper.idleMainLooper(300, TimeUnit.MILLISECONDS);
        return activity;
    }

    /**
     * The remote name is checked against the description and the device code, and the uploaded
     * database is compared byte for byte with the local one. Then a user is deleted and the
     * restore must bring it back.
     */
    @Test
    public void backupLocalVaiAoFtpERestauraOsDados() throws Exception {
        final DrawerActivity activity = entra();
        Aplicativo.abre(activity, R.id.nav_configuracoes);
        Aplicativo.toca(activity, R.id.item_menu_backup);
        final RecyclerView lista = activity.findViewById(R.id.list);
        // Before any backup exists the empty-list text shows. After the fab it must be gone, which
        // checks that the adapter hides it.
        assertEquals(View.VISIBLE, activity.findViewById(R.id.txt_lista_vazia).getVisibility());
        activity.findViewById(R.id.fab).performClick();
        // The backup runs off the main thread, so espera polls until the adapter holds exactly one
        // entry.
        Aplicativo.espera(() -> lista.getAdapter() != null && lista.getAdapter().getItemCount() == 1);
        assertEquals(View.GONE, activity.findViewById(R.id.txt_lista_vazia).getVisibility());

        // The row tap opens the popup menu that escolhe reads.
        linha(lista, 0).performClick();
        escolhe("Enviar");
        final AlertDialog envio = (AlertDialog) Aplicativo.dialogo();
        ((EditText) envio.findViewById(R.id.texto)).setText("fim do dia");
        envio.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // The dialog stays open until the upload ends, so its closing marks the point where the
        // toast and the remote folder can be checked.
        Aplicativo.espera(() -> !envio.isShowing());
        assertEquals("Arquivo enviado", ShadowToast.getTextOfLatestToast());
        File[] remotos = PASTA_REMOTA.listFiles();
        assertEquals(1, remotos.length);
        // The description loses its spaces in the folder name, so "fim do dia" becomes
        // "-fimdodia-", followed by the device code.
        assertTrue(remotos[0].getName().endsWith("-fimdodia-" + CriptografiaUtil.getCodigoDispositivo(activity)));
        // O menu de configurações abre o backup sem o número do usuário: a pasta 0.
        File local = new File(Backup.PATH + 0).listFiles()[0];
        // Equal bytes show the upload copies the database file unchanged.
        assertArrayEquals(Files.readAllBytes(new File(local, DatabaseRoom.NOME_BANCO).toPath()),
                Files.readAllBytes(new File(remotos[0], DatabaseRoom.NOME_BANCO).toPath()));

        DatabaseRoom db = DatabaseRoom.getDatabase(activity);
        // Deleting the user makes the restore visible, because only restored data brings back
        // "Administrador".
        db.usuarioDao().delete(db.usuarioDao().get());
        linha(lista, 0).performClick();
        escolhe("Restaurar");
        // The restore ends on the login screen, and only then are the toast and the data checked.
        Aplicativo.espera(() -> Aplicativo.atual(activity) instanceof LoginFragmento);
        assertEquals("Restauração concluída", ShadowToast.getTextOfLatestToast());
        assertEquals("Administrador", DatabaseRoom.getDatabase(activity).usuarioDao().get().getNome());
    }

    /**
     * Deleting asks for confirmation. After the positive button the list drops to zero items, and
     * the empty-list text shows again.
     */
    @Test
    public void excluirApagaOBackupDaLista() {
        final DrawerActivity activity = entra();
        Aplicativo.abre(activity, R.id.nav_configuracoes);
        Aplicativo.toca(activity, R.id.item_menu_backup);
        final RecyclerView lista = activity.findViewById(R.id.list);
        activity.findViewById(R.id.fab).performClick();
        Aplicativo.espera(() -> lista.getAdapter() != null && lista.getAdapter().getItemCount() == 1);
        linha(lista, 0).performClick();
        escolhe("Excluir");
        ((AlertDialog) Aplicativo.dialogo()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        Aplicativo.espera(() -> lista.getAdapter().getItemCount() == 0);
        assertEquals("Backup deletado", ShadowToast.getTextOfLatestToast());
        assertEquals(View.VISIBLE, activity.findViewById(R.id.txt_lista_vazia).getVisibility());
    }

    /** O que vem depois da licença na primeira execução: a lista dos backups no FTP e a restauração de um deles. */
    @Test
    public void backupsRemotosDoMaisNovoAoMaisAntigoERestauracaoReiniciaOAplicativo() throws Exception {
        // "Newest first" in the list means the highest leading number in the folder name comes
        // first.
        final DrawerActivity activity = entra();
        // retorno starts non-null, so waiting for null proves the callback ran. With the remote
        // folder empty, the search hands back null.
        final Object[] retorno = {"nenhum"};
        new FTPUtil.BuscaBackupMaisRecente(activity, Aplicativo.CNPJ, DatabaseRoom.NOME_BANCO, valor -> retorno[0] = valor, "ABCD", "31/12/2099").execute();
        Aplicativo.espera(() -> retorno[0] == null);

        // A real local backup, made under user folder 9, gives the content for both remote copies.
        // Their leading numbers, 1000 and 2000000000000, set the order, so "novo" must come first.
        Backup.criaBackupBanco(activity, false, DatabaseRoom.NOME_BANCO, 9);
        File backup = new File(Backup.PATH + 9).listFiles()[0];
        String dispositivo = CriptografiaUtil.getCodigoDispositivo(activity);
        copia(backup, new File(PASTA_REMOTA, "1000-antigo-OUTRO-APARELHO"));
        // Each name splits into a number, a description and the rest as the device.
        // "1000-antigo-OUTRO-APARELHO" therefore shows "OUTRO-APARELHO" whole, dash included.
        copia(backup, new File(PASTA_REMOTA, "2000000000000-novo-" + dispositivo));
        DatabaseRoom db = DatabaseRoom.getDatabase(activity);
        // With the user removed, only the restore can bring "Administrador" back.
        db.usuarioDao().delete(db.usuarioDao().get());

        new FTPUtil.BuscaBackupMaisRecente(activity, Aplicativo.CNPJ, DatabaseRoom.NOME_BANCO, valor -> retorno[0] = valor, "ABCD", "31/12/2099").execute();
        // Waits until the current dialog is an AlertDialog with a list inside. Reading it earlier
        // would return null.
        Aplicativo.espera(() -> Aplicativo.dialogo() instanceof AlertDialog && lista(Aplicativo.dialogo().getWindow().getDecorView()) != null);
        RecyclerView remotos = lista(Aplicativo.dialogo().getWindow().getDecorView());
        assertEquals(2, remotos.getAdapter().getItemCount());
        View novo = linha(remotos, 0);
        assertEquals("novo", ((TextView) novo.findViewById(R.id.descricao)).getText().toString());
        assertEquals(dispositivo, ((TextView) novo.findViewById(R.id.dispositivo)).getText().toString());
        assertEquals("OUTRO-APARELHO", ((TextView) linha(remotos, 1).findViewById(R.id.dispositivo)).getText().toString());

        // Restoring from this list ends the process. The security manager allows every permission
        // but turns exit into a SecurityException the test can catch. The previous manager is put
        // back in finally, so later tests run without it.
        SecurityManager anterior = System.getSecurityManager();
        System.setSecurityManager(new SecurityManager() {
            @Override
            public void checkPermission(Permission permissao) {
            }

            @Override
            public void checkExit(int status) {
                throw new SecurityException("exit " + status);
            }
        });
        try {
            novo.performClick();
            // The condition never holds, so the looper keeps running until the restore reaches
            // exit, whose status must be 0.
            Aplicativo.espera(() -> false);
        } catch (SecurityException saida) {
            assertEquals("exit 0", saida.getMessage());
        } finally {
            System.setSecurityManager(anterior);
        }
        Aplicativo.espera(() -> Aplicativo.atual(activity) instanceof LoginFragmento);
        assertEquals("Administrador", DatabaseRoom.getDatabase(activity).usuarioDao().get().getNome());
        // Before exiting, the app must have scheduled an alarm. Its PendingIntent relaunches
        // DrawerActivity with the key "ABCD" in the extra "chave".
        ShadowAlarmManager.ScheduledAlarm reinicio = shadowOf((AlarmManager) activity.getSystemService(Context.ALARM_SERVICE)).getNextScheduledAlarm();
        Intent abertura = shadowOf(reinicio.operation).getSavedIntent();
        assertEquals(DrawerActivity.class.getName(), abertura.getComponent().getClassName());
        assertEquals("ABCD", abertura.getStringExtra("chave"));
    }

    /**
     * Two first-run checks with no valid license. The restore offered at start must not get past
     * the key check. With automatic backup enabled, a fresh start must stop at the license dialog
     * without backing up or uploading anything.
     */
    @Test
    public void restauracaoDaPrimeiraExecucaoEBackupAutomaticoFicamAtrasDaLicenca() {
        apaga(PASTA_REMOTA);
        final DrawerActivity activity = Aplicativo.inicia();
        final AlertDialog restauracao = (AlertDialog) Aplicativo.dialogo();
        restauracao.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        Aplicativo.espera(() -> Aplicativo.dialogo() != restauracao);
        final AlertDialog busca = (AlertDialog) Aplicativo.dialogo();
        assertEquals(View.VISIBLE, busca.findViewById(R.id.layout_cnpj).getVisibility());
        ((EditText) busca.findViewById(R.id.cnpj)).setText("11222333000100");
        // A CNPJ other than Aplicativo.CNPJ is rejected inline with "Inválido", and the dialog
        // stays open.
        busca.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        assertEquals("Inválido", ((TextInputLayout) busca.findViewById(R.id.layout_cnpj)).getError());
        ((EditText) busca.findViewById(R.id.cnpj)).setText(Aplicativo.CNPJ);
        // The four session fields get AB10 to AB13, a key the check rejects, as the visible
        // erro_chave shows.
        int[] sessoes = {R.id.sessao_1, R.id.sessao_2, R.id.sessao_3, R.id.sessao_4};
        for (int i = 0; i < 4; i++) {
            ((EditText) busca.findViewById(sessoes[i])).setText("AB1" + i);
        }
        busca.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // One second of main-looper time lets the key check finish before the error view is read.
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        assertEquals(View.VISIBLE, busca.findViewById(R.id.erro_chave).getVisibility());
        assertTrue("sem a lista dos backups remotos", Aplicativo.dialogo() == busca && busca.isShowing());

        // A fresh base with automatic backup set to 1. The second inicia must still stop at the
        // dialog with the session fields.
        Aplicativo.preparaBase();
        SessaoPdv.setHabilitarBackupAutomatico(activity, 1);
        Aplicativo.inicia();
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        assertTrue(Aplicativo.dialogo().isShowing() && Aplicativo.dialogo().findViewById(R.id.sessao_1) != null);
        assertFalse("sem backup automático", new File(Backup.PATH, "sinc").exists());
        // listFiles gives null because the folder was deleted at the start and nothing created it
        // again: no upload happened.
        assertNull(PASTA_REMOTA.listFiles());
    }
}
