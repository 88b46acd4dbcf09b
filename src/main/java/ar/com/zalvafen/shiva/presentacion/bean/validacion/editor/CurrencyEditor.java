package ar.com.zalvafen.shiva.presentacion.bean.validacion.editor;

import java.beans.PropertyEditorSupport;

/**
 * TODO
 */
public class CurrencyEditor extends PropertyEditorSupport {


}
