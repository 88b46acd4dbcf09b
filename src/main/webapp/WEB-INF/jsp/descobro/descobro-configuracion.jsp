<%@ include file="/WEB-INF/jsp/comun/cabecera.jspf" %>
<h2>Reversi&oacute;n del cobro <c:out value="${idOperacionRelacionada}" /> <span id="nro"></span></h2>
<table><tr><th>Operaci&oacute;n</th><th>Empresa</th><th>Segmento</th><th>Analista</th><th>Estado</th></tr>
<c:forEach items="${listaCobro}" var="c"><tr><td><c:out value="${c.idOperacion}" /></td><td><c:out value="${c.empresa}" /></td><td><c:out value="${c.segmento}" /></td><td><c:out value="${c.nombreAnalista}" /></td><td><c:out value="${c.estado}" /></td></tr></c:forEach></table>
<form id="cab">
	<input type="hidden" name="idCobro" value="${idCobro}"><input type="hidden" name="idLegajo" value="${idLegajo}"><input type="hidden" name="monedaOperacion" value="${listaCobro[0].monedaOperacion}">
	<p><label>Empresa</label><select name="idEmpresa"><c:forEach items="${empresas}" var="e"><option value="${e.idEmpresa}">${e.descripcion}</option></c:forEach></select>
		<label>Segmento</label><select name="idSegmento"><c:forEach items="${segmentos}" var="s"><option value="${s.idSegmento}">${s.descripcion}</option></c:forEach></select></p>
	<p><label>Copropietario</label><select name="idCopropietario"><option value=""></option><c:forEach items="${copropietarios}" var="u"><option value="${u.tuid}">${u.nombreCompleto}</option></c:forEach></select>
		<label>Motivo</label><select name="idMotivoReversion"><option value=""></option><c:forEach items="${motivos}" var="m"><option value="${m.idMotivoDescobro}">${m.descripcion}</option></c:forEach></select></p>
	<p><label>Observaciones</label><textarea name="observacion"></textarea></p>
</form>
<h3>Transacciones del cobro</h3>
<table id="tTransacciones"></table>
<p><label>Comprobante</label><input type="file" id="archivo"> <input id="descArchivo" placeholder="Descripci&oacute;n"> <button type="button" onclick="adjuntar()">Adjuntar</button></p>
<button type="button" onclick="enviar('reversion-descobro/guardarRevDescobro')">Guardar</button>
<button type="button" onclick="enviar('configuracion-descobro/simularDescobro')">Simular</button>
<form id="imputar" method="post" action="${ctx}/imputarDescobro"><input type="hidden" name="idDescobro"><input type="hidden" name="idOperacionDescobro"><input type="hidden" name="idCobro" value="${idCobro}">
	<button type="submit">Imputar</button></form>
<pre id="resultado"></pre>
<script>
var descobro = { idCobro: '${idCobro}' };
shivaJson('configuracion-descobro/buscarTransaccionesCobro', { idCobro: '${idCobro}' }).then(function (r) { shivaTabla('tTransacciones', shivaFilas(r)); });
function enviar(url) {
	var c = shivaForm(document.getElementById('cab')); for (var k in c) descobro[k] = c[k];
	shivaJson(url, descobro).then(function (r) {
		shivaMostrar('resultado', r);
		var d = r.descobro || {}; descobro.idDescobro = r.idReversion || d.idDescobro || descobro.idDescobro; descobro.idOperacionDescobro = r.idOperacion || d.idOperacionDescobro || descobro.idOperacionDescobro;
		if (d.transacciones) shivaTabla('tTransacciones', d.transacciones);
		document.getElementById('nro').textContent = descobro.idOperacionDescobro ? '(reversi\u00f3n ' + descobro.idOperacionDescobro + ')' : '';
		var f = document.getElementById('imputar'); f.idDescobro.value = descobro.idDescobro || ''; f.idOperacionDescobro.value = descobro.idOperacionDescobro || '';
	});
}
function adjuntar() {
	var d = new FormData(); d.append('descripcion', document.getElementById('descArchivo').value); d.append('motivoAdjunto', '');
	d.append('archivo', document.getElementById('archivo').files[0] || new Blob([]), (document.getElementById('archivo').files[0] || {}).name || '');
	shivaJson('configuracion-descobro/adjuntarComprobante', d).then(function (r) { shivaMostrar('resultado', r); });
}
<c:if test="${not empty idReversion}">
descobro.idDescobro = '${idReversion}';
shivaJson('configuracion-descobro/buscarConfDescobro', { idDescobro: '${idReversion}' }).then(function (r) { var d = r.descobro || r; for (var k in d) if (d[k] !== null && typeof d[k] !== 'object') descobro[k] = d[k]; shivaMostrar('resultado', r); });
</c:if>
</script>
<%@ include file="/WEB-INF/jsp/comun/pie.jspf" %>
