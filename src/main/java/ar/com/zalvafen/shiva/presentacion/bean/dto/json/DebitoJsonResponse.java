package ar.com.zalvafen.shiva.presentacion.bean.dto.json;


/**
 * TODO
 */
public class DebitoJsonResponse extends JsonResponse {


}
