<%@ include file="/WEB-INF/jsp/comun/cabecera.jspf" %>
<h2>Confirmaci&oacute;n de la aplicaci&oacute;n manual de la reversi&oacute;n</h2>
<p>Sistema <c:out value="${sistema}" /> | Sociedad <c:out value="${sociedad}" /></p>
<%@ include file="/WEB-INF/jsp/descobro/descobro-datos.jspf" %>
<form id="conf" method="post" action="${ctx}/autorizacion-aprobacion-descobro-manual">
	<input type="hidden" name="idDescobro" value="${idReversion}"><input type="hidden" name="sistema" value="${sistema}"><input type="hidden" name="sociedad" value="${sociedad}">
	<p><label>C&oacute;digo de operaci&oacute;n externa</label><input id="codigo"> <label>Importe</label><input id="importe"> <button type="button" onclick="agregarCodigo()">Agregar c&oacute;digo</button></p>
	<table id="tCodigos"></table>
	<p><label>Observaciones</label><textarea name="observacion"></textarea></p>
	<button type="button" onclick="confirmar()">Confirmar</button> <button type="button" onclick="cancelar()">Cancelar</button>
</form>
<pre id="resultado"></pre>
<script>
function agregarCodigo() {
	shivaJson('descobros/agregar-codigo-operacion-externa', { idDescobro: '${idReversion}', codigoOperacionExterna: document.getElementById('codigo').value, importe: document.getElementById('importe').value, sistema: '${sistema}' }).then(function (r) {
		shivaMostrar('resultado', r);
		if (r.success) document.getElementById('tCodigos').insertAdjacentHTML('beforeend', '<tr id="cod' + r.idCobDescobroCodOperExt + '"><td>' + String(r.codigoOperacionExterna).replace(/</g, '&lt;') + '</td><td><a href="#" onclick="eliminarCodigo(' + r.idCobDescobroCodOperExt + ');return false">Eliminar</a></td></tr>');
	});
}
function eliminarCodigo(id) {
	shivaJson('descobros/eliminar-codigo-operacion-externa', { idCobDescobroCodOperExt: id }).then(function (r) { if (r.success) document.getElementById('cod' + id).remove(); });
}
/* Confirma si hay un codigo de operacion externa o un comprobante; luego muestra el resultado */
function confirmar() {
	var f = document.getElementById('conf');
	shivaJson('descobro/validarCodigoYComprobante').then(function (v) {
		if (!v.success) { shivaMostrar('resultado', 'Debe agregar un c\u00f3digo de operaci\u00f3n externa'); return; }
		shivaJson('confirmar-aplicacion-manual-descobro', { idDescobro: '${idReversion}', observacion: f.observacion.value, sistemaDestinoDescripcion: '${sistema}', sociedad: '${sociedad}' }).then(function (r) {
			if (r.success) f.submit(); else shivaMostrar('resultado', r);
		});
	});
}
function cancelar() {
	shivaJson('descobros/cancelar-aplicacion-manual').then(function () { location.href = '${ctx}/${empty idVolver ? 'descobro-busqueda' : idVolver}'; });
}
</script>
<%@ include file="/WEB-INF/jsp/comun/pie.jspf" %>
