package ar.com.zalvafen.shiva.presentacion.controlador;

import ar.com.zalvafen.shiva.base.utils.Validaciones;
import ar.com.zalvafen.shiva.negocio.servicios.ITareaServicio;
import ar.com.zalvafen.shiva.presentacion.bean.UsuarioSesion;
import ar.com.zalvafen.shiva.presentacion.bean.filtro.VistaSoporteTareasPendientesFiltro;

import java.util.Date;

import javax.servlet.http.HttpServletRequest;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Controller;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.servlet.ModelAndView;

/**
 * Bandeja de entrada: tareas pendientes del usuario logueado (las suyas y las de sus perfiles),
 * con el filtro de la bandeja guardado en la sesion. Cada tarea se abre en la pantalla que la
 * atiende (ver bandeja-de-entrada.jsp).
 */
@Controller
public class BandejaDeEntradaController {

	private static final String BANDEJA_VIEW = "bandeja-de-entrada";

	@Autowired
	private ITareaServicio tareaServicio;

	/**
	 * Lista las tareas pendientes. El parametro "idFiltroSeleccionado" ("1" todas, "2" mis tareas,
	 * "3" tareas derivadas) cambia el filtro de la sesion; sin el se usa el ultimo elegido.
	 */
	@RequestMapping({ "/bandeja-de-entrada", "/regresar-bandeja-de-entrada" })
	public ModelAndView bandejaDeEntrada(HttpServletRequest request) throws Exception {
		UsuarioSesion userSesion = (UsuarioSesion) request.getSession().getAttribute("loginUser");
		VistaSoporteTareasPendientesFiltro filtro = userSesion.getTareasFiltro();
		if (Validaciones.isObjectNull(filtro)) {
			filtro = new VistaSoporteTareasPendientesFiltro();
			userSesion.setTareasFiltro(filtro);
		}
		String idFiltro = request.getParameter("idFiltroSeleccionado");
		if (!Validaciones.isNullOrEmpty(idFiltro)) {
			filtro.setIdFiltroSeleccionado(idFiltro);
		}
		filtro.setUsuarioLogeado(userSesion);

		ModelAndView mv = new ModelAndView(BANDEJA_VIEW);
		mv.addObject("tareas", tareaServicio.listarTareasPendientes(filtro));
		mv.addObject("tareasFiltro", filtro);
		// Momento del listado: control de concurrencia de las pantallas que lo reciben (talonarios)
		mv.addObject("timeStampAux", new Date().getTime());
		return mv;
	}
}
