/*
 * Lets the user type text and print it as an image. The print menu item starts TaskImpressao. On
 * the UI thread it draws the EditText into a bitmap. It then trims the blank rows below the text,
 * scales the bitmap and turns it black and white. The result is written as a PNG, decoded back,
 * and handed to the host DrawerActivity's imprimeImagem. The task relies on editText and menuItem
 * already being set by onViewCreated and onCreateOptionsMenu, so the print item only works after
 * both have run.
 */
package br.com.mellero.pontodevenda.fragmento;

import android.content.DialogInterface;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Environment;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;

import br.com.mellero.base.activity.ImpressoraActivity;
import br.com.mellero.base.util.Util;
import br.com.mellero.nfe.impressao.AbstractVisualizacao;
import br.com.mellero.pontodevenda.R;
import br.com.mellero.pontodevenda.activity.DrawerActivity;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;

public class ImpressaoFragmento extends Fragment {
  /**
   * Found in onViewCreated. The task renders this view and blocks focus on it while a print runs.
   */
  private EditText editText;
  /**
   * The print item, captured in onCreateOptionsMenu. Its action view is replaced by a progress bar
   * during a print and cleared afterwards.
   */
  private MenuItem menuItem;
  private ImpressoraActivity activity;

  @Override
  public void onCreate(@Nullable Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    ActionBar actionBar = ((AppCompatActivity) getActivity()).getSupportActionBar();
    actionBar.setTitle(R.string.titulo_impressao);
    // Without this the menu is never built, menuItem stays null and nothing can start a print.
    setHasOptionsMenu(true);
  }

  @Override
  public void onResume() {
    // On every resume the up button is turned off, after the base resume has run.
    super.onResume();
    ((DrawerActivity) getActivity()).useUpButton(false);
  }

  @Override
  public View onCreateView(@NonNull LayoutInflater inflater,
                           @Nullable ViewGroup container,
                           @Nullable Bundle savedInstanceState) {
    // Inflated with a null root, so the layout's root layout_ attributes are not resolved against
    // the container.
    return inflater.inflate(R.layout.impressao_texto_fragmento, null);
  }

  @Override
  public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
    super.onViewCreated(view, savedInstanceState);
    editText = (EditText) getView().findViewById(R.id.texto_impressao);
  }

  @Override
  public void onCreateOptionsMenu(@NonNull Menu menu, @NonNull MenuInflater inflater) {
    inflater.inflate(R.menu.impressao_texto, menu);

    menuItem = menu.findItem(R.id.menu_imprimir);
    super.onCreateOptionsMenu(menu, inflater);
  }

  @Override
  public boolean onOptionsItemSelected(@NonNull MenuItem item) {
    // Empty text never starts the task; it shows a non-cancelable error dialog that only OK
    // closes. The print item is consumed either way.
    if (item.getItemId() == R.id.menu_imprimir) {
      if (editText.getText().toString() != null && !editText.getText().toString().isEmpty())
        new TaskImpressao().execute();
      else {
        AlertDialog.Builder alerta = new AlertDialog.Builder(getContext());
        alerta.setTitle(R.string.titulo_erro);
        alerta.setMessage(R.string.mensagem_texto_impressao_vazio);
        alerta.setCancelable(false);
        alerta.setPositiveButton(android.R.string.ok, new DialogInterface.OnClickListener() {
          @Override
          public void onClick(DialogInterface dialog, int which) {
            dialog.dismiss();
          }
        });
        alerta.show();
      }
      return true;
    }
    // Any other item falls through to the default handling.
    return super.onOptionsItemSelected(item);
  }

  /**
   * Non-static inner class, so it can reach the fragment's editText and menuItem. onPreExecute
   * runs on the UI thread, doInBackground on a worker thread, and onPostExecute back on the UI
   * thread.
   */
  class TaskImpressao extends AsyncTask<Void, Void, Boolean> {
    private Bitmap imagemTexto;
    private DrawerActivity telaImpressao;

    @Override
    protected void onPreExecute() {
      super.onPreExecute();
      menuItem.setActionView(Util.getProgressBarActionBar(getActivity()));
      // Focus is removed so the text cannot be edited while its captured image is processed.
      editText.setFocusable(false);
      editText.setFocusableInTouchMode(false);
      activity = (ImpressoraActivity) getActivity();
      // The host must be a DrawerActivity, because doInBackground calls imprimeImagem on it.
      telaImpressao = (DrawerActivity) getActivity();
      // The bitmap matches the EditText's current size. Bitmap.createBitmap throws if that width
      // or height is 0.
      imagemTexto = Bitmap.createBitmap(editText.getWidth(), editText.getHeight(), Bitmap.Config.ARGB_8888);
      editText.draw(new Canvas(imagemTexto));
    }

    @Override
    protected Boolean doInBackground(Void... voids) {
      // The first bitmap is sized to the whole EditText, drawn in onPreExecute, and used to find
      // the last row with content.
      Bitmap image = imagemTexto;

      // altura stays 0 when no scanned row holds a non-white pixel.
      int altura = 0;

      // descobre altura útil
      search:
      for (int h = image.getHeight() - 1; h > 0; h--) {
        for (int w = 0; w < image.getWidth(); w++) {
          if (image.getPixel(w, h) != Color.WHITE) {
            altura = h + 1;
            break search;
          }
        }
      }

      // Cuts the text bitmap to the measured height, dropping the blank space below the text.
      image = Bitmap.createBitmap(image, 0, 0, image.getWidth(), altura);

      // Width is fixed at 1134, which is 378 × 3. Height keeps the aspect ratio at a 378-wide
      // base, truncated, then tripled. Example: width 720, altura 150 gives 378/720 × 150 = 78.75,
      // truncated to 78, so the height is 234. Scaling is unfiltered.
      Bitmap bmp = AbstractVisualizacao.createBlackAndWhite(Bitmap.createScaledBitmap(image,
          1134,
          ((int) ((378 / (double) image.getWidth() * altura))) * 3 /* factorScale*/,
          false));

      // The image is written to logidoc/impressao.png on external storage and read back from that
      // path. On a write error nothing is printed and failure is reported.
      File imgFile = new File(Environment.getExternalStorageDirectory() + "/logidoc/impressao.png");
      try {
        OutputStream os = new FileOutputStream(imgFile);
        // PNG is lossless, so the quality value 100 does not change the output.
        bmp.compress(Bitmap.CompressFormat.PNG, 100, os);
        os.close();
      } catch (FileNotFoundException e) {
        e.printStackTrace();
        return false;
      } catch (IOException e) {
        e.printStackTrace();
        return false;
      }
      // Called from the worker thread with the bitmap decoded from the file just written.
      telaImpressao.imprimeImagem(BitmapFactory.decodeFile(imgFile.getPath()));

      // Reports success once the image is handed over; the result is not used in onPostExecute.
      return true;
    }

    @Override
    protected void onPostExecute(Boolean aBoolean) {
      super.onPostExecute(aBoolean);
      // Runs whatever doInBackground returned: it removes the progress bar and gives the text
      // field its focus back.
      menuItem.setActionView(null);
      editText.setFocusable(true);
      editText.setFocusableInTouchMode(true);
      editText.requestFocus();
    }
  }
}
