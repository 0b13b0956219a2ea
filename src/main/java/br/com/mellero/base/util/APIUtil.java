/*
 * Converts between JSON and beans by reflection, driven by the @CampoAPI annotation on declared
 * fields. On input, getRegrasConversao looks at the bean class and a sample JSON array and builds
 * one RegraConversaoField per received field. Each rule calls the setter with a conversion chosen
 * from the Java field type and the JSON value type. fromJson then applies those rules to every
 * element. On output, toJsonObject reads the getters of fields marked envia and recurses into
 * lists through toJson. Errors are printed and only the affected field is skipped, so partly
 * filled beans or objects can result.
 */
package br.com.mellero.base.util;

import br.com.mellero.base.annotation.CampoAPI;
import br.com.mellero.base.bean.AbstractBean;

import java.lang.reflect.Field;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Classe responsavel por manipular as informacoes dos beans da API
 */
public class APIUtil {

    /**
     * Metodo responsavel por recolher as regras de conversao para o objeto JSON
     *
     * @param classe
     * @param json
     * @return List<RegraConversaoField>
     */
    public static List<RegraConversaoField> getRegrasConversao(Class classe, final JSONArray json) {

        // Rules are inferred from the first JSON element, so every element is assumed to share
        // that field layout; only a null there is looked up in the elements after it.
        List<RegraConversaoField> regras = new ArrayList<RegraConversaoField>();
        // Realiza iteracoes no objeto recebido por parametro para coletar seus atributos
        for (final Field field : classe.getDeclaredFields()) {

            String nomeCampo = null;
            Boolean recebe = false;
            CampoAPI campoAPI = field.getAnnotation(CampoAPI.class);

            if (campoAPI != null) {

                nomeCampo = campoAPI.nome();
                recebe = campoAPI.recebe();
                // A non-empty nomeLista replaces nome as the JSON key, so list fields are read
                // from the same key that toJsonObject writes them to.
                if (!(campoAPI.nomeLista().isEmpty())) {

                    nomeCampo = campoAPI.nomeLista();
                }
            }

            // Fields with no annotation or with recebe false get no rule.
            if (recebe && (nomeCampo != null)) {

                String nomeField = field.getName();
                // The setter must be public and take exactly the field's declared type. Otherwise
                // getMethod throws NoSuchMethodException and the field is skipped.
                String nomeSetter = Util.getSetterAtributo(nomeField);
                Class classField = field.getType();

                try {

                    // Coleta o objeto do tipo JSON para percorrer e recuperar seus dados.
                    final Method metodo = classe.getMethod(nomeSetter, classField);
                    // If the first element lacks the key, get throws and the field loses its rule
                    // for the whole array. On an empty array every field fails here, so the
                    // returned list is empty.
                    Object objeto = json.getJSONObject(0).get(nomeCampo);
                    // A null tells nothing of the type, so the first element with a value decides.
                    for (int i = 1; JSONObject.NULL.equals(objeto) && i < json.length(); i++) {
                        // opt yields null for a missing key, which JSONObject.NULL.equals also
                        // treats as null, so the search goes on. If every element is null, the
                        // field falls to the plain-value rule at the end.
                        objeto = json.getJSONObject(i).opt(nomeCampo);
                    }

                    // The Java field type and the sample's JSON type choose the rule; the first
                    // branch that matches wins.
                    if (classField.equals(List.class) && objeto instanceof JSONArray) {

                        Type[] tipos = metodo.getGenericParameterTypes();
                        // The setter's parameter must be a parameterized List. For example,
                        // setItens(List<ItemBean>) makes ItemBean the class built for each nested
                        // element.
                        Class<?> classeLista = (Class<?>) ((ParameterizedType) tipos[0]).getActualTypeArguments()[0];
                        JSONArray jsonArray = (JSONArray) objeto;
                        // Child rules are built from the nested array's first element and reused
                        // for every nested array of that field; if none could be built, each
                        // nested array infers its own.
                        List<RegraConversaoField> regrasFilhas = APIUtil.getRegrasConversao(classeLista, jsonArray);

                        regras.add(new RegraConversaoField(metodo, nomeCampo, regrasFilhas) {

                            @Override
                            public void setaValor(AbstractBean objeto, JSONObject valor) throws InvocationTargetException, IllegalAccessException, JSONException {

                                getMetodo().invoke(objeto, APIUtil.fromJson(classeLista, valor.getJSONArray(getNomeCampoJson()), getRegras().isEmpty() ? null : getRegras()));
                            }
                        });
                    } else if (classField.equals(Double.class) && objeto instanceof String) {

                        regras.add(new RegraConversaoField(metodo, nomeCampo) {

                            @Override
                            public void setaValor(AbstractBean objeto, JSONObject valor) throws InvocationTargetException, IllegalAccessException, JSONException {

                                // An empty string becomes 0.0; otherwise the text is parsed with
                                // Double.valueOf, so "12.50" gives 12.5.
                                getMetodo().invoke(objeto, ((String) valor.get(getNomeCampoJson())).isEmpty() ? 0.0 : Double.valueOf((String) valor.get(getNomeCampoJson())));
                            }
                        });
                    } else if (classField == Integer.class && objeto instanceof String) {

                        regras.add(new RegraConversaoField(metodo, nomeCampo) {

                            @Override
                            public void setaValor(AbstractBean objeto, JSONObject valor) throws InvocationTargetException, IllegalAccessException, JSONException {

                                try {

                                    // "42" gives 42; text such as "" or "4.2" fails to parse and
                                    // the field is set to 0.
                                    getMetodo().invoke(objeto, Integer.valueOf((String) valor.get(getNomeCampoJson())));
                                } catch (java.lang.NumberFormatException e) {

                                    e.printStackTrace();
                                    getMetodo().invoke(objeto, 0);
                                }
                            }
                        });
                    } else if (classField.equals(Boolean.class) && objeto instanceof Integer) {

                        regras.add(new RegraConversaoField(metodo, nomeCampo) {

                            @Override
                            public void setaValor(AbstractBean objeto, JSONObject valor) throws InvocationTargetException, IllegalAccessException, JSONException {

                                // 1 becomes true and any other integer becomes false.
                                getMetodo().invoke(objeto, new Integer((int) valor.get(getNomeCampoJson())).equals(1));
                            }
                        });
                    } else if (classField.equals(Double.class) && objeto instanceof Integer) {

                        regras.add(new RegraConversaoField(metodo, nomeCampo) {

                            @Override
                            public void setaValor(AbstractBean objeto, JSONObject valor) throws InvocationTargetException, IllegalAccessException, JSONException {

                                // Any Number is accepted here, so 3 becomes 3.0 and a later
                                // element holding 3.5 also converts.
                                getMetodo().invoke(objeto, ((Number) valor.get(getNomeCampoJson())).doubleValue());
                            }
                        });
                    } else if (classField.equals(Integer.TYPE) && objeto instanceof String) {

                        regras.add(new RegraConversaoField(metodo, nomeCampo) {

                            @Override
                            public void setaValor(AbstractBean objeto, JSONObject valor) throws InvocationTargetException, IllegalAccessException, JSONException {

                                // Unlike the boxed Integer rule, there is no fallback to 0 for
                                // text that does not parse.
                                getMetodo().invoke(objeto, Integer.valueOf((String) valor.get(getNomeCampoJson())));
                            }
                        });
                    } else {

                        regras.add(new RegraConversaoField(metodo, nomeCampo) {

                            @Override
                            public void setaValor(AbstractBean objeto, JSONObject valor) throws InvocationTargetException, IllegalAccessException, JSONException {

                                try {

                                    // The raw JSON value is passed unchanged. If its type does not
                                    // fit the setter, the error is printed and the field keeps its
                                    // default.
                                    getMetodo().invoke(objeto, valor.get(getNomeCampoJson()));
                                } catch (IllegalArgumentException e) {

                                    e.printStackTrace();
                                }
                            }

                        });
                    }
                } catch (NoSuchMethodException e) {

                    e.printStackTrace();
                } catch (JSONException e) {

                    e.printStackTrace();
                }
            }
        }

        return regras;
    }

    public static List<? extends AbstractBean> fromJson(Class classe, JSONArray json) {

        // An empty array returns null rather than an empty list, so callers must check for null.
        if (json.length() < 1) {

            return null;
        }

        return APIUtil.fromJson(classe, json, null);
    }

    public static AbstractBean fromJson(Class classe, JSONObject json) {

        // Cria um novo lista em formato JSON e adiciona o objeto recebido como parametro
        JSONArray jsonArray = new JSONArray();
        jsonArray.put(json);

        // Wraps the object in a one-element array to reuse the list path; the rules come from this
        // object alone.
        return APIUtil.fromJson(classe, jsonArray, null).get(0);
    }

    private static List<AbstractBean> fromJson(Class classe, JSONArray json, List<RegraConversaoField> regras) {

        // Top-level calls pass null and infer the rules from this array. The nested-list rule
        // passes its prebuilt child rules instead.
        if (regras == null) {

            // Coleta as regras de conversao do objeto recebido por parametro
            regras = getRegrasConversao(classe, json);
        }

        // Realiza interacoes no objeto em formato JSON para coletar seus dados
        List<AbstractBean> beans = new ArrayList<AbstractBean>();
        for (int i = 0; i < json.length(); i++) {

            AbstractBean bean = null;
            JSONObject jsonObject = null;
            try {

                jsonObject = json.getJSONObject(i);
            } catch (JSONException e) {

                e.printStackTrace();
            }
            try {

                // The bean class needs an accessible no-argument constructor.
                bean = (AbstractBean) classe.newInstance();
            } catch (IllegalAccessException e) {

                e.printStackTrace();
            } catch (InstantiationException e) {

                e.printStackTrace();
            }

            // Rules run in declared-field order. A failure skips only that field, and the bean is
            // still added.
            for (RegraConversaoField regra : regras) {

                try {

                    // A null or absent value leaves the field at its default.
                    if (!jsonObject.isNull(regra.getNomeCampoJson()))
                        regra.setaValor(bean, jsonObject);
                } catch (NoSuchMethodException e) {

                    e.printStackTrace();
                } catch (InvocationTargetException e) {

                    e.printStackTrace();
                } catch (IllegalAccessException e) {

                    e.printStackTrace();
                } catch (JSONException e) {

                    e.printStackTrace();
                }
            }

            // The output list has one bean per JSON element, in the same order.
            beans.add(bean);
        }

        return beans;
    }

    /**
     * Metodo responsavel por converter os objetos em JSON
     * @param bean
     * @return
     */
    public static JSONObject toJsonObject(AbstractBean bean) {

        JSONObject json = new JSONObject();
        Class classe = bean.getClass();
        // Realiza a conversao um a um dos atributos do objeto para list em formato JSON
        for (final Field field : classe.getDeclaredFields()) {

            CampoAPI campoAPI = field.getAnnotation(CampoAPI.class);
            if (campoAPI != null && campoAPI.envia()) {

                Method metodo;
                try {

                    // The getter name comes from the field name and must be a public method with
                    // no arguments.
                    metodo = classe.getMethod(Util.getGetterAtributo(field.getName()));
                    if (campoAPI.nomeLista().isEmpty()) {

                        Object valor = metodo.invoke(bean);

                        // For a String format, or any non-null Double, the value is written as
                        // text; for example, 12.5 is written as "12.5".
                        if ((campoAPI.formato().equals(String.class) || field.getType().equals(Double.class)) && valor != null) {

                            json.put(campoAPI.nome(), valor.toString());
                        } else if (field.getType().equals(Boolean.class)) {

                            // true becomes 1 and false becomes 0, matching how the
                            // Boolean-from-Integer rule reads it back.
                            json.put(campoAPI.nome(), (Boolean) valor ? 1 : 0);
                        } else if (field.getType().equals(String.class) && valor == null) {

                            json.put(campoAPI.nome(), "");
                        } else if (field.getType().equals(Double.class) && valor == null) {

                            json.put(campoAPI.nome(), "0.0");
                        } else {

                            // With a null value, put removes the key instead of writing it, so the
                            // field is left out.
                            json.put(campoAPI.nome(), valor);
                        }

                    } else {

                        List<AbstractBean> listagem = (List<AbstractBean>) metodo.invoke(bean);
                        JSONArray jsonArray = new JSONArray();
                        // A null list from the getter is sent as an empty array.
                        for (AbstractBean beanLista : listagem != null ? listagem : new ArrayList<AbstractBean>()) {

                            // Each element is serialized to a string by toJson and parsed back,
                            // which recurses into that element's own annotated fields.
                            jsonArray.put(new JSONObject(toJson(beanLista)));
                        }

                        json.put(campoAPI.nomeLista(), jsonArray);
                    }
                } catch (JSONException e) {

                    e.printStackTrace();
                } catch (IllegalAccessException e) {

                    e.printStackTrace();
                } catch (InvocationTargetException e) {

                    e.printStackTrace();
                } catch (NoSuchMethodException e) {

                    e.printStackTrace();
                }
            }
        }

        return json;
    }

    public static String toJson(AbstractBean bean) {

        return APIUtil.toJsonObject(bean).toString();
    }
}
