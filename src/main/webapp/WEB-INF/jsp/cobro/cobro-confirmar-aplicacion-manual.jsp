<%@ include file="/WEB-INF/jsp/comun/cabecera.jspf" %>
<h2>Confirmaci&oacute;n de la aplicaci&oacute;n manual del cobro <c:out value="${idOperacion}" /></h2>
<p>Sistema <c:out value="${sistema}" /> | Sociedad <c:out value="${sociedad}" /></p>
<%@ include file="/WEB-INF/jsp/cobro/cobro-datos.jspf" %>
<form method="post">
	<input type="hidden" name="idCobro" value="${idCobro}"><input type="hidden" name="idCobroFormatiado" value="${idCobroFormatiado}"><input type="hidden" name="sistema" value="${sistema}"><input type="hidden" name="sociedad" value="${sociedad}">
	<p><label>C&oacute;digo de operaci&oacute;n externa</label><input id="codigo"> <label>Importe</label><input id="importe"> <button type="button" onclick="agregarCodigo()">Agregar c&oacute;digo</button></p>
	<p><label>Comprobante</label><input type="file" id="archivo"> <input id="descArchivo" placeholder="Descripci&oacute;n"> <button type="button" onclick="adjuntar()">Adjuntar</button></p>
	<p><label>Observaciones</label><textarea name="observacion"></textarea></p>
	<button type="button" onclick="confirmar(this.form)">Confirmar</button>
	<button type="button" onclick="shivaEnviar(this.form,'rechazar-aprobacion-cobro-manual')">Rechazar</button>
	<button type="button" onclick="shivaEnviar(this.form,'informa-desapropiacion-cobro-manual')">Informar desapropiaci&oacute;n</button>
</form>
<pre id="resultado"></pre>
<script>
var codigos = [];
function agregarCodigo() { var c = { idCobro: '${idCobro}', codigoOperacionExterna: document.getElementById('codigo').value, importe: document.getElementById('importe').value, sistema: '${sistema}' };
	shivaJson('cobros/agregar-codigo-operacion-externa', c).then(function (r) { if (r.success) { c.idCobCobroCodOperExt = r.idCobCobroCodOperExt; codigos.push(c); } shivaMostrar('resultado', r); }); }
function confirmar(f) {
	shivaJson('confirmar-aplicacion-manual', { idCobro: '${idCobro}', observacion: f.observacion.value, sistemaDestinoDescripcion: '${sistema}', sociedad: '${sociedad}', listaCodigoOperacionesExternas: codigos })
		.then(function (r) { shivaMostrar('resultado', r.success ? 'Aplicacion manual confirmada' : r); if (r.success) f.querySelectorAll('button').forEach(function (b) { b.disabled = true; }); });
}
function adjuntar() {
	var d = new FormData(); d.append('descripcion', document.getElementById('descArchivo').value); d.append('motivoAdjunto', '');
	d.append('archivo', document.getElementById('archivo').files[0] || new Blob([]), (document.getElementById('archivo').files[0] || {}).name || '');
	shivaJson('configuracion-cobro/adjuntarComprobanteConfirmacion', d).then(function (r) { shivaMostrar('resultado', r); });
}
</script>
<%@ include file="/WEB-INF/jsp/comun/pie.jspf" %>
