package ar.com.zalvafen.shiva.presentacion.bean.validacion.editor;

import org.springframework.validation.DefaultBindingErrorProcessor;

/**
 * TODO
 */
public class CustomBindingErrorProcessor extends DefaultBindingErrorProcessor {


}
